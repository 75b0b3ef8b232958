package app.dormeno.games.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.dormeno.games.R;
import app.dormeno.games.model.Schedulemodel;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * List adapter for scheduled matches. It holds the caller's list and loads two team images per
 * row.
 */
public class ScheduleAdapter extends ArrayAdapter<Schedulemodel> {
    //contain the scheduled matches
    ArrayList<Schedulemodel> schedullist;

    //your custom layout resource
    int Resource;

    //reference of Context
    Context mcontext;

    //Extra support for Layout inflater
    LayoutInflater vi;

    //Your ViewHolder pattern used to reduce frequent call to findViewById
    ViewHolder holder;

    //Customized constructor


    public ScheduleAdapter(Context context, int resource, ArrayList<Schedulemodel> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        schedullist = objects;
        mcontext =context;
    }

    /**
     * Builds a schedule row. New rows are inflated and their views cached in the tag, and recycled
     * rows take the cached holder back.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        //if convertView is null then create a whole new view
        if(v == null)
        {
            holder = new ViewHolder();
            v = vi.inflate(Resource, null);
            //Setting up the references of textview and imageview
            holder.txtstadium = (TextView)v.findViewById(R.id.txtstadium);
            holder.txtteam2= (TextView)v.findViewById(R.id.txtteam2);
            holder.txtteam1= (TextView)v.findViewById(R.id.txtteam1);
            holder.txtmatchtype = (TextView)v.findViewById(R.id.txtmatchtype);
            holder.txtmatchname = (TextView)v.findViewById(R.id.txtmatchname);
            holder.txtdate=(TextView)v.findViewById(R.id.txtdate);
            holder.img1 = (ImageView)v.findViewById(R.id.img1);
            holder.img2 = (ImageView)v.findViewById(R.id.img2);
            v.setTag(holder);


        }


        else
            holder = (ViewHolder)v.getTag();

        // Recycled rows keep their old content, so every field must be set again on every bind.
        holder.txtteam1.setText(schedullist.get(position).getTeam1());
        holder.txtteam2.setText(schedullist.get(position).getTeam2());
        holder.txtmatchtype.setText(schedullist.get(position).getMatchtype());
        holder.txtmatchname.setText(schedullist.get(position).getMatchname());
        holder.txtstadium.setText(schedullist.get(position).getStadiom());
        holder.txtdate.setText(schedullist.get(position).getDate());
        // Spaces in the image paths become %20 before Picasso loads them. A null path throws here.
        Picasso.with(mcontext).load(schedullist.get(position).getImg1().replace(" ","%20")).into(holder.img1);
        Picasso.with(mcontext).load(schedullist.get(position).getImg2().replace(" ","%20")).into(holder.img2);

        return v;
    }

    //the class which hold the reference of your View for which they are holding
    static class ViewHolder
    {
        public TextView txtstadium;
        public TextView txtteam2;
        public TextView txtteam1;
        public TextView txtmatchtype;
        public TextView txtmatchname;
        public TextView txtdate ;
        public ImageView img1;
        public ImageView img2;


    }


}
