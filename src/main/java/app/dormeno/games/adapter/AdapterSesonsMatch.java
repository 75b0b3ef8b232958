package app.dormeno.games.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.dormeno.games.R;
import app.dormeno.games.model.SesonsmatchModel;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * List adapter for a season's matches. It keeps the caller's list, so changes to that list show up
 * once the adapter is notified.
 */
public class AdapterSesonsMatch extends ArrayAdapter<SesonsmatchModel> {
    //contain the season's matches
    ArrayList<SesonsmatchModel> sesonmatchlist;

    //your custom layout resource
    int Resource;

    //reference of Context
    Context mcontext;

    //Extra support for Layout inflater
    LayoutInflater vi;

    //Your ViewHolder pattern used to reduce frequent call to findViewById
    ViewHolder holder;

    //Customized constructor


    public AdapterSesonsMatch(Context context, int resource, ArrayList<SesonsmatchModel> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        sesonmatchlist = objects;
        mcontext =context;
    }

    /**
     * Builds one match row. A recycled row reuses the holder stored in its tag; a new row is
     * inflated and its views are looked up once.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        //if convertView is null then create a whole new view
        if(v == null)
        {
            holder = new ViewHolder();
            // This inflates with no parent, so layout params on the root of the row layout are not
            // applied.
            v = vi.inflate(Resource, null);
            //Setting up the references of textview and imageview
            holder.txtstadium = (TextView)v.findViewById(R.id.txtstadium);
            holder.txtresult= (TextView)v.findViewById(R.id.txtresult);
            holder.txtteam2= (TextView)v.findViewById(R.id.txtteam2);
            holder.txtteam1 = (TextView)v.findViewById(R.id.txtteam1);
            holder.txtmatchname = (TextView)v.findViewById(R.id.txtmatchname);
            holder.txtdate=(TextView)v.findViewById(R.id.txtdate);
            holder.img1 = (ImageView)v.findViewById(R.id.img1);
            holder.img2 = (ImageView)v.findViewById(R.id.img2);
            v.setTag(holder);


        }


        else
            holder = (ViewHolder)v.getTag();

        // Each getter runs at every bind. A null model field is passed straight to setText, so the
        // row shows empty text.
        holder.txtteam1.setText(sesonmatchlist.get(position).getTeam1());
        holder.txtteam2.setText(sesonmatchlist.get(position).getTeam2());
        holder.txtmatchname.setText(sesonmatchlist.get(position).getMatchname());
        holder.txtstadium.setText(sesonmatchlist.get(position).getStadiom());
        holder.txtdate.setText(sesonmatchlist.get(position).getDate());
        holder.txtresult.setText(sesonmatchlist.get(position).getResult());
        // Spaces in the image paths are encoded as %20 before loading. This throws if either image
        // path is null.
        Picasso.with(mcontext).load(sesonmatchlist.get(position).getImg1().replace(" ","%20")).into(holder.img1);
        Picasso.with(mcontext).load(sesonmatchlist.get(position).getImg2().replace(" ","%20")).into(holder.img2);

        return v;
    }

    //the class which hold the reference of your View for which they are holding
    static class ViewHolder
    {
        public TextView txtstadium;
        public TextView txtresult ;
        public TextView txtteam2;
        public TextView txtteam1 ;
        public TextView txtmatchname;
        public TextView txtdate ;
        public ImageView img1;
        public ImageView img2;


    }


}
