/*
 * Fills a ListView with a user's order history, one row per ObjOrder showing bill number, creation
 * date, status and total with a unit text. getView uses the convertView tag to cache the row's
 * text views and set their typeface once per inflated row. On every call it then rewrites the
 * texts. The status string is compared against the ObjOrder status constants in turn, and the
 * match picks the label from ObjOrder.GetState and the colors of the label and its caption.
 * Binding errors are caught and printed, so a bad order leaves its row partly filled but does not
 * stop the list.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivanix.aftab8.R;
import com.mivanix.database.ObjOrder;
import com.mivanix.pref.Pref;

import java.util.List;

public class Adp_Order extends ArrayAdapter< ObjOrder> {
    List<ObjOrder> lst;
    /**
     * The inflater is fetched once from the system service and reused for every new row.
     */
    LayoutInflater linf;
    Context mycontext;
    Typeface TF;
    Pref pref;

    public Adp_Order(Context context, int resource, List<ObjOrder> objects) {
        super(context, resource, objects);
        lst=objects;
        linf= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mycontext=context;
        TF=Pref.GetFontApp(mycontext);
        pref=new Pref(mycontext);
    }
    /**
     * Caches the six text views of one row; an instance is stored as the row view's tag so
     * recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView txt_billid;
        TextView txt_date;
        TextView txt_state;
        TextView txt_stateval;
        TextView txt_price;
        TextView txt_priceval;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view=null;
        // Only a freshly inflated row needs its views looked up and its typeface set. A recycled
        // row already carries its ViewHolder in the tag.
        if(convertView==null){
            // Rows always use cell_history_order, and the resource given to the constructor is
            // only passed to the superclass. With a null parent, the inflated root gets no layout
            // params from the ListView.
            convertView=linf.inflate(R.layout.cell_history_order,null);
            view=new ViewHolder();

            view.txt_billid=(TextView)convertView.findViewById(R.id.cell_history_order_txt_valfactor);
            view.txt_billid.setTypeface(TF);

            view.txt_date=(TextView)convertView.findViewById(R.id.cell_history_order_txt_valdate);
            view.txt_date.setTypeface(TF);
            view.txt_state=(TextView)convertView.findViewById(R.id.cell_history_order_txt_state);
            view.txt_state.setTypeface(TF);

            view.txt_stateval=(TextView)convertView.findViewById(R.id.cell_history_order_txt_valstate) ;
            view.txt_stateval.setTypeface(TF);

            view.txt_price=(TextView)convertView.findViewById(R.id.cell_history_order_txt_price);
            view.txt_price.setTypeface(TF);

            view.txt_priceval=(TextView)convertView.findViewById(R.id.cell_history_order_txt_valprice);
            view.txt_priceval.setTypeface(TF);

            convertView.setTag(view);
        }
        else {
            view=(ViewHolder)convertView.getTag();
        }
        // Any exception while binding, such as a NullPointerException from a null status, is
        // printed. The row is still returned, with the fields set before the failure and older
        // text in the rest.
        try{
            view.txt_billid.setText(String.format("%s%s","شماره فاکتور:", lst.get(position).GetId()));

            // The stored creation time is in seconds and is turned into milliseconds with a long
            // multiply. For example, 3,000,000 seconds gives 3,000,000,000 ms, which would
            // overflow an int but fits in a long.
            view.txt_date.setText(String.format("%s",ObjOrder.getShortDate(lst.get(position).Get_DateCreated() * 1000L)));
            // The branches are tested in order and the first equal status wins. A status matching
            // none of them leaves the state text and colors from the recycled row's previous
            // order.
            if(lst.get(position).Get_Status().equals(ObjOrder.Bill_status_Payment_Takmilshode)){
                view.txt_stateval.setText(String.format("%s", ObjOrder.GetState(ObjOrder.Bill_status_Payment_Takmilshode)));
                view.txt_stateval.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
                view.txt_state.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
            }else
            if(lst.get(position).Get_Status().equals(ObjOrder.Bill_status_Payment_DarEntezarPardakht)){
                view.txt_stateval.setText(String.format("%s", ObjOrder.GetState(ObjOrder.Bill_status_Payment_DarEntezarPardakht)));
                // Only the waiting-for-payment status uses different colors: the value in the
                // action bar color and its caption in holo red light. Every other listed status
                // uses the green button color for both.
                view.txt_stateval.setTextColor(mycontext.getResources().getColor(R.color.color_actionbar));
                view.txt_state.setTextColor(mycontext.getResources().getColor(android.R.color.holo_red_light));
            }else
            if(lst.get(position).Get_Status().equals(ObjOrder.Bill_status_Payment_DarHaleAnjam)){
                view.txt_stateval.setText(String.format("%s", ObjOrder.GetState(ObjOrder.Bill_status_Payment_DarHaleAnjam)));
                view.txt_stateval.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
                view.txt_state.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
            }else
            if(lst.get(position).Get_Status().equals(ObjOrder.Bill_status_Payment_DarEntezarBaresi)){
                view.txt_stateval.setText(String.format("%s", ObjOrder.GetState(ObjOrder.Bill_status_Payment_DarEntezarBaresi)));
                view.txt_stateval.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
                view.txt_state.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
            }else
            if(lst.get(position).Get_Status().equals(ObjOrder.Bill_status_Payment_LaghvShodeh)){
                view.txt_stateval.setText(String.format("%s", ObjOrder.GetState(ObjOrder.Bill_status_Payment_LaghvShodeh)));
                view.txt_stateval.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
                view.txt_state.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
            }else
            if(lst.get(position).Get_Status().equals(ObjOrder.Bill_status_Payment_MostaradShodeh)){
                view.txt_stateval.setText(String.format("%s", ObjOrder.GetState(ObjOrder.Bill_status_Payment_MostaradShodeh)));
                view.txt_stateval.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
                view.txt_state.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
            }else
            if(lst.get(position).Get_Status().equals(ObjOrder.Bill_status_Payment_NaMovafagh)){
                view.txt_stateval.setText(String.format("%s", ObjOrder.GetState(ObjOrder.Bill_status_Payment_NaMovafagh)));
                view.txt_stateval.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
                view.txt_state.setTextColor(mycontext.getResources().getColor(R.color.color_btn_green));
            }

            // The inner format joins the total and the unit with no separator, so the unit's
            // leading space, when present, gives the gap. The outer "%s" returns that string
            // unchanged.
            view.txt_priceval.setText(String.format("%s", String.format("%s%s", lst.get(position).Get_Total(),pref.GetValue("DEFAULT_UNIT_APP", " تومان"))));
        }catch (Exception e){
            e.printStackTrace();
        }

        return convertView;
    }

}
