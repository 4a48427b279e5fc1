/*
 * Holds one ostan row (id, name, coordinates) and turns its coordinates into a Location, the same
 * way City does.
 */
package com.mivanix.database_city;

import android.location.Location;

public class Ostan {
	int id;	
	String name;
	Double latitude;
	Double longitude;
	public Ostan(int id,String ostan,Double lat,Double lon){
		this.id=id;
		this.name=ostan;
		latitude=lat;
		longitude=lon;
	}
	public int Get_Id(){
		return id;
	}
	public String Get_Ostan(){
		return name;
	}
	public Double Get_Latitude(){
		return latitude;
	}		
	public Double Get_Lotgitude(){
		return longitude;
	}		
	/**
	 * A null coordinate throws NullPointerException on unboxing here.
	 */
	public Location Get_Location(){
		Location l=new Location("GPS");
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		return l;
	}
}
