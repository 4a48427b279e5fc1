package com.mivanix.WCommerce;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.mivanix.Api.AsyncDataNet2;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.ImageViewClickListener;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.adp.Adp_Product;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjMainPage;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main page activity. Each AddListHorizontal or AddViewBannerOne call appends its views to
 * Rl_Main, so rows appear in the order of the calls.
 */
public class Act_Main extends AppCompatActivity {
	Context context;
	Pref pref;
	Typeface TF;
	/**
	 * Holds the final adapter of each horizontal list once its data arrives, one entry per
	 * completed request, including lists that came back empty.
	 */
	List<Adp_Product> lstadp_h = new ArrayList<>();

	LinearLayout Rl_Main;

	@SuppressWarnings("unchecked")

	public void AddListHorizontal(ObjMainPage obj) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v_box = inflater.inflate(com.mivanix.aftab8.R.layout.inflate_liner,
				null);
		Button btnMore = (Button) v_box
				.findViewById(com.mivanix.aftab8.R.id.inflate_liner_btnmore);
		btnMore.setText("بیشتر");
		btnMore.setTypeface(TF);
		// The first colour is the parsed ARGB int minus 10. With the default f5363e, 0xFFF5363E
		// becomes 0xFFF53634, which changes only the blue byte from 0x3E to 0x34.
		btnMore.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
				Color.parseColor("#"
						+ pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")) - 10,
				Color.parseColor("#"
						+ pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))));
		btnMore.setTextColor(Color.parseColor("#"
				+ pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
		TextView txtTitle = (TextView) v_box
				.findViewById(com.mivanix.aftab8.R.id.inflate_liner_txt);
		txtTitle.setText(String.valueOf(obj.GetTitle()));
		txtTitle.setTextColor(Color.parseColor("#"
				+ pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
		txtTitle.setTypeface(TF);

		btnMore.setOnClickListener(new ImageViewClickListener(context,
				new ImageViewClickListener.OnImageClickListener() {

					@Override
					public void onItemClick(View v_box, ObjMainPage obj) {
						startActivity(new Intent(Act_Main.this, Act_Plist.class)
								.putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));

					}
				}, obj));
		// The title bar is added before the list box, so it sits above the products.
		Rl_Main.addView(v_box);

		v_box = inflater.inflate(
				com.mivanix.aftab8.R.layout.inflate_recyclerview, null);
		RecyclerView RecListCollection = (RecyclerView) v_box
				.findViewById(com.mivanix.aftab8.R.id.inflate_recyclerview_reclist);
		ProgressView PviewProgress = (ProgressView) v_box
				.findViewById(com.mivanix.aftab8.R.id.inflate_recyclerview_pview);
		// The spinner runs until onDone stops it. onError is empty and does not stop it.
		PviewProgress.start();

		LinearLayoutManager inearLayoutManager = new LinearLayoutManager(
				context);
		inearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		RecListCollection.setLayoutManager(inearLayoutManager);

		// Placeholder adapter with no items and a null listener. It stays in place unless onDone
		// swaps it out.
		Adp_Product adp = new Adp_Product(context,
				com.mivanix.aftab8.R.layout.cell_list_product,
				new ArrayList<ObjProduct>(), null);
		RecListCollection.setAdapter(adp);

		Rl_Main.addView(v_box);

		// Requests 12 products, page 1, for this category. Integer.parseInt throws
		// NumberFormatException if GetType() is not an integer string.
		AsyncDataNet2 sync = new AsyncDataNet2(context,
				LinkMaker.getProductCatsLINK(context, 12, 1, obj.GetValue()),
				adp, RecListCollection, PviewProgress, Integer.parseInt(obj
				.GetType()));
		// The adapter, RecyclerView and spinner are passed back into onDone, so each row updates
		// only its own views.
		sync.myonDone = new AsyncDataNet2.onComplete() {

			@Override
			public void onDone(String Result, int tokin, Adp_Product adp,
							   RecyclerView RecView, ProgressView pview, int ShowType) {
				pview.stop();
				List<ObjProduct> lst = new ArrayList<ObjProduct>();
				// If parsing fails, lst stays an empty list and the row shows no products.
				try {
					lst = Parse.getProduct(Result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Type 2 gets working basket buttons. Type 3 uses cell_list_product_2 with empty
				// plus, minus and add handlers. Any other type stores the empty placeholder
				// adapter.
				if (ShowType == 2) {

					adp = new Adp_Product(context,
							com.mivanix.aftab8.R.layout.cell_list_product, lst,
							new Adp_Product.OnClickLestiner() {

								@Override
								public void OnClickItem(ObjProduct obj) {
									Intent i = new Intent(context,
											Act_Pview.class);
									try {
										i.putExtra(Act_Pview.Ext_Product,
												ObjProduct.GetProduct(obj)
														.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									i.putExtra(Act_Pview.Ext_Call_Activity,
											4);
									startActivity(i);
								}

								@Override
								public void OnClickPlus(ObjProduct obj,
														TextView TxtCount) {
									// Both flags start at 0. If the variation is not found or its
									// JSON fails to parse, neither branch below matches, so the
									// quantity is unchanged, but the basket is still rewritten.
									int In_stock = 0;
									int M_stock = 0;

									Obj_Factor Obj_Factor1 = Adp_Product
											.GetObjFactor(obj.getProductId(),
													context);

									/// Init Stock Exist Count
									SqlSourceCnt db = new SqlSourceCnt(context);
									db.open();
									// Takes the first stored row for this product id and expects
									// at least one row to exist.
									ObjProduct objproduct = (ObjProduct) db.GetProduct(
											"id_ = "
													+ Obj_Factor1
													.get_Idproduct()).get(
											0);
									db.close();
									int CountExist = 0;
									if (objproduct.getType().equals(
											ObjProduct.Type_Varible)) {
										try {
											ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(
													ObjVProduct.GetVProducts(
															objproduct.getVariations().toString(),
															objproduct), Obj_Factor1.get_Variations());

											if (Objv != null) {
												CountExist = Integer.parseInt(Objv.getStockcount());
												if (Objv.getinstock()) In_stock = 1;
												else In_stock = 0;
												if (Objv.getManageStock()) M_stock = 1;
												else M_stock = 0;
											}
										} catch (JSONException e2) {
											e2.printStackTrace();
										}


									} else {
										CountExist = Integer.parseInt(objproduct
												.getStockcount());
										In_stock = objproduct.getinstock();
										M_stock = objproduct.getManaging_stock();
									}
									/// Manage
									if (M_stock == 0 && In_stock == 1) {
										Obj_Factor1.Set_Count(Obj_Factor1
												.get_quantity() + 1);
										TxtCount.setText(String
												.valueOf(Obj_Factor1
														.get_quantity()));
									} else if (M_stock == 1 && In_stock == 1) {
										if (Obj_Factor1.get_quantity() >= CountExist) {

											String Str = getResources()
													.getString(
															R.string.product_alert_count);
											// Fills the "#" placeholder in the alert text with the
											// stock count.
											Str = Str.replaceAll("#",
													String.valueOf(CountExist));
											Toast.makeText(
													context,
													String.format(
															"%s",
															Str),
													Toast.LENGTH_SHORT)
													.show();
											return;
										} else {
											Obj_Factor1.Set_Count(Obj_Factor1
													.get_quantity() + 1);
											TxtCount.setText(String
													.valueOf(Obj_Factor1
															.get_quantity()));
										}
									}
									//// Edit
									List<Obj_Factor> lstbuy = Parse
											.getFactor(pref.GetValue(
													"pref_jsonbuy", "null"));
									JSONArray jsonarray = new JSONArray();
									// Every entry is written back in its stored order. Only the
									// entry with the same product id and variation string takes
									// the new quantity.
									for (Obj_Factor obj2 : lstbuy) {
										if (obj2.get_Idproduct() == Obj_Factor1.get_Idproduct() &&
												obj2.get_Variations().equals(Obj_Factor1.get_Variations())){
											obj2.Set_Count(Obj_Factor1.get_quantity());
										}
										jsonarray.put(obj2.getJSONObject());
									}
									pref.SetValue("pref_jsonbuy",jsonarray.toString());

								}

								@SuppressWarnings("unchecked")
								@Override
								public void OnClickMines(ObjProduct obj, TextView Txt, Adp_Product Adp, int position) {
									Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
									// At quantity 1, minus removes the basket entry instead of
									// going to 0, then refreshes the basket count.
									if (Obj_Factor1.get_quantity() ==1) {
										Del_Item_Buybasket(context,Obj_Factor1);
										Adp.notifyItemChanged(position);
										///Ref Basket
										Act_Main.this.RefCountBuy2();
									}else {
										Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
										Txt.setText(String.valueOf(Obj_Factor1.get_quantity()));
										List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
										JSONArray jsonarray = new JSONArray();
										for (Obj_Factor obj2 : lstbuy) {
											if (obj2.get_Idproduct() == Obj_Factor1.get_Idproduct() &&
													obj2.get_Variations().equals(Obj_Factor1.get_Variations())) {
												obj2.Set_Count(Obj_Factor1.get_quantity());
											}
											jsonarray.put(obj2.getJSONObject());
										}
										pref.SetValue("pref_jsonbuy", jsonarray.toString());
									}
								}

								@SuppressWarnings({"unchecked"})
								@Override
								public void OnClickAddBasket(ObjProduct obj,
															 Adp_Product Adp, int position) {
									////Get Exist Count Or Exist Product
									if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
										Aleart_Select_VProduct(obj, Adp, position);
									}else {
										int Count = 0;
										// Empty or "null" stock text leaves Count at 0. For
										// managed stock, that blocks adding the product.
										if (!obj.getStockcount().trim()
												.equals(null)
												&& !obj.getStockcount().trim()
												.equals("")
												&& !obj.getStockcount().trim()
												.equals("null")) {
											Count = Integer.parseInt(obj
													.getStockcount());
										}
										if (!CheckExistProduct(obj.getinstock(),
												obj.getManaging_stock())) {
											Toast.makeText(
													context,
													getResources()
															.getString(
																	R.string.product_enoughexist),
													Toast.LENGTH_SHORT).show();
											return;
										}

										//// Not Purchaseable
										if (obj.getPurchaseable() == 0) {
											Toast.makeText(
													context,
													getResources()
															.getString(
																	R.string.product_purchaseable),
													Toast.LENGTH_SHORT).show();
											return;
										}
										List<Obj_Factor> lstbuy = Parse
												.getFactor(pref.GetValue(
														"pref_jsonbuy", "null"));
										// Template for a new entry: quantity 0 and variation "0".
										// Integer.parseInt throws if the price text is not an
										// integer.
										Obj_Factor objbuy = new Obj_Factor(
												obj.getProductId(), 0, Integer
												.parseInt(obj.getPrice()),
												"0", obj.getTitle());
										/// IsExist > add_One
										Boolean IsExist = false;
										// For simple products, an existing entry is matched by
										// product id only. Its quantity goes up by one, within the
										// same stock rules as plus.
										for (Obj_Factor i : lstbuy) {
											if (i.get_Idproduct() == obj.getProductId()) {
												if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
													i.Set_Count(i.get_quantity() + 1);
													IsExist = true;
												} else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
													if (i.get_quantity() < Count) {
														i.Set_Count(i.get_quantity() + 1);
														IsExist = true;
													} else {
														String Str = getResources()
																.getString(
																		R.string.product_alert_count);
														Str = Str.replaceAll(
																"#",
																String.valueOf(Count));
														Toast.makeText(
																context,
																String.format(
																		"%s",
																		Str),
																Toast.LENGTH_SHORT)
																.show();
														return;
													}

												}
											}
										}
										/// Not Exist
										if (!IsExist) {
											if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
												// A new entry starts at quantity 1. The product is
												// also stored in the local database only on this
												// first add.
												lstbuy.add(new Obj_Factor(
														objbuy.get_Idproduct(),
														objbuy.get_quantity() + 1,
														objbuy.get_Price(),
														objbuy.get_Variations(),
														obj.getTitle()));
												///Ins To Recent
												SqlSourceCnt db = new SqlSourceCnt(context);
												db.open();
												db.InsProduct(obj);
												db.close();

											} else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
												// Managed stock needs Count above 0 for a first add,
												// otherwise the alert shows 0.
												if (Count > 0) {
													lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
													///Ins To Recent
													SqlSourceCnt db = new SqlSourceCnt(context);
													db.open();
													db.InsProduct(obj);
													db.close();

												} else {
													String Str = getResources()
															.getString(
																	R.string.product_alert_count);
													Str = Str.replaceAll("#",
															String.valueOf(0));
													Toast.makeText(
															context,
															String.format("%s",
																	Str),
															Toast.LENGTH_SHORT)
															.show();
													return;
												}
											}
										}
										// Saves the whole basket as a JSON array, then refreshes
										// the basket count and redraws this row.
										JSONArray jsonarray = new JSONArray();

										for (Obj_Factor obj2 : lstbuy) {
											jsonarray.put(obj2.getJSONObject());
										}
										pref.SetValue("pref_jsonbuy",jsonarray.toString());

										Act_Main.this.RefCountBuy2();
										Adp.notifyItemChanged(position);

									}
								}
							});
				} else if (ShowType == 3) {

					adp = new Adp_Product(context,
							com.mivanix.aftab8.R.layout.cell_list_product_2, lst,
							new Adp_Product.OnClickLestiner() {

								@Override
								public void OnClickItem(ObjProduct obj) {
									Intent i = new Intent(context,
											Act_Pview.class);
									try {
										i.putExtra(Act_Pview.Ext_Product,
												ObjProduct.GetProduct(obj)
														.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									i.putExtra(Act_Pview.Ext_Call_Activity,
											4);
									startActivity(i);
								}

								@Override
								public void OnClickPlus(ObjProduct obj,
														TextView TxtCount) {
								}

								@SuppressWarnings("unchecked")
								@Override
								public void OnClickMines(ObjProduct obj, TextView Txt, Adp_Product Adp, int position) {
								}

								@Override
								public void OnClickAddBasket(ObjProduct obj,
															 Adp_Product adp, int position) {
								}
							});
				}
				(Act_Main.this.lstadp_h).add(adp);
				RecView.setAdapter(adp);

			}

			@Override
			public void onError(Exception ex, int tokin) {
			}
		};
		sync.execute();

	}

	/**
	 * Adds one full-width banner image whose height comes from GetHeightBanner().
	 */
	public void AddViewBannerOne(ObjMainPage obj) {
		View v_box = getLayoutInflater().inflate(R.layout.inflate_imageview,
				null);
		RelativeLayout.LayoutParams lp_ln = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		lp_ln.height = GetHeightBanner();
		RelativeLayout Rl = (RelativeLayout) v_box
				.findViewById(R.id.inflate_imageview_ln);
		Rl.setLayoutParams(lp_ln);

		ImageView Img = (ImageView) v_box
				.findViewById(R.id.inflate_imageview_img);
		ImageLoader2 loder = new ImageLoader2(Act_Main.this);
		loder.FlagAnim = false;
		loder.DisplayImage(obj.GetPic(), Img, 4);

		Img.setOnClickListener(new ImageViewClickListener(context,
				new ImageViewClickListener.OnImageClickListener() {

					@Override
					public void onItemClick(View v_box, ObjMainPage obj) {
						// Action 1 opens a product by id, 2 opens a category list, 3 opens a link.
						// Other values do nothing.
						if (obj.GetAction() == 1) {
							Intent i = new Intent(Act_Main.this, Act_Pview.class);
							i.putExtra(Act_Pview.Ext_Id_Product,
									String.valueOf(obj.GetValue()));
							i.putExtra(Act_Pview.Ext_Call_Activity,
									1);
							startActivity(i);
						} else if (obj.GetAction() == 2) {
							startActivity(new Intent(Act_Main.this,
									Act_Plist.class).putExtra(
									Act_Plist.Ext_Cat_Name, obj.GetValue()));
						} else if (obj.GetAction() == 3) {
							StartLinkActivity(Act_Main.this, obj.GetValue());
						}
					}
				}, obj));
		Rl_Main.addView(v_box);
	}

}
