/*
 * Binds UpcomingrateModel items to rows of an AdapterView, showing two teams, two rates, a match
 * name, the fav text, a date and two images loaded through Picasso. getView inflates a row only
 * when no recycled view is offered, caches its child views in a ViewHolder stored as the view's
 * tag, and rebinds all nine views on every call.
 */
package app.dormeno.games.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.dormeno.games.R;
import app.dormeno.games.model.UpcomingrateModel;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class UpcomingRateAdapter extends ArrayAdapter<UpcomingrateModel> {
    //contain the upcoming match rates
    ArrayList<UpcomingrateModel> upcomingratelist;

    //your custom layout resource
    int Resource;

    //reference of Context
    Context mcontext;

    //Extra support for Layout inflater
    LayoutInflater vi;

    //Your ViewHolder pattern used to reduce frequent call to findViewById
    ViewHolder holder;

    //Customized constructor


    public UpcomingRateAdapter(Context context, int resource, ArrayList<UpcomingrateModel> objects) {
        super(context, resource, objects);
        // The inflater is fetched once here and reused for every row that getView has to create.
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        // The same list object is handed to ArrayAdapter, so it backs getCount as well as the
        // reads in getView.
        upcomingratelist = objects;
        mcontext =context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        //if convertView is null then create a whole new view
        if(v == null)
        {
            // Runs only for a new row: the lookups below happen once per inflated view, and setTag
            // keeps them so that recycled rows skip findViewById.
            holder = new ViewHolder();
            v = vi.inflate(Resource, null);
            //Setting up the references of textview and imageview
            holder.txtfav = (TextView)v.findViewById(R.id.txtfav);
            holder.txtteam2= (TextView)v.findViewById(R.id.txtteam2);
            holder.txtteam1= (TextView)v.findViewById(R.id.txtteam1);
            holder.txtrate1 = (TextView)v.findViewById(R.id.txtrate1);
            holder.txtrate2 = (TextView)v.findViewById(R.id.txtrate2);
            holder.txtmatchname = (TextView)v.findViewById(R.id.txtmatchname);
            holder.txtdate=(TextView)v.findViewById(R.id.txtdate);
            holder.img1 = (ImageView)v.findViewById(R.id.img1);
            holder.img2 = (ImageView)v.findViewById(R.id.img2);
            v.setTag(holder);


        }


        else
            holder = (ViewHolder)v.getTag();

        // Every view is set on each call, recycled rows included, so no text from a row's previous
        // item is left showing.
        holder.txtteam1.setText(upcomingratelist.get(position).getTeam1());
        holder.txtteam2.setText(upcomingratelist.get(position).getTeam2());
        holder.txtrate1.setText(upcomingratelist.get(position).getRate1());
        holder.txtrate2.setText(upcomingratelist.get(position).getRate2());
        holder.txtmatchname.setText(upcomingratelist.get(position).getMatchname());
        holder.txtfav.setText(upcomingratelist.get(position).getFav());
        holder.txtdate.setText(upcomingratelist.get(position).getDate());
        // Spaces in the image path become %20 before loading, so "team a.png" becomes
        // "team%20a.png".
        Picasso.with(mcontext).load(upcomingratelist.get(position).getImg1().replace(" ","%20")).into(holder.img1);
        Picasso.with(mcontext).load(upcomingratelist.get(position).getImg2().replace(" ","%20")).into(holder.img2);

        return v;
    }

    //the class which hold the reference of your View for which they are holding
    static class ViewHolder
    {
        public TextView txtfav;
        public TextView txtteam2;
        public TextView txtteam1;
        public TextView txtrate1;
        public TextView txtrate2;
        public TextView txtmatchname ;
        public TextView txtdate ;
        public ImageView img1;
        public ImageView img2;


    }


}
