/*
 * Holds one city row (id, id_ostan, name, coordinates) and turns its coordinates into an android
 * Location.
 */
package com.mivanix.database_city;

import android.location.Location;

public class City {
	int id;
	int id_ostan;
	String city;
	Double latitude;
	Double longitude;
	public City(int id,int id_ostan,String city,Double lat,Double lon){
		this.id=id;
		this.id_ostan=id_ostan;
		this.city=city;
		latitude=lat;
		longitude=lon;
	}
	public int Get_Id(){
		return id;
	}
	public int Get_Id_Ostan(){
		return id_ostan;
	}
	public String Get_City(){
		return city;
	}	
	public Double Get_Latitude(){
		return latitude;
	}		
	public Double Get_Lotgitude(){
		return longitude;
	}		
	/**
	 * Both coordinates are unboxed, so a null latitude or longitude throws NullPointerException;
	 * the provider string is only a label.
	 */
	public Location Get_Location(){
		Location l=new Location("GPS");
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		return l;
	}
}
