package app.dormeno.games.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.dormeno.games.R;
import app.dormeno.games.model.RankingModel;

import java.util.ArrayList;

/**
 * List adapter for ranking rows: rank, name and point, and the rating where T_point is set
 * (teams).
 */
public class RankingAdapter extends ArrayAdapter<RankingModel> {
    //contain the ranking rows
    ArrayList<RankingModel> ranklist;

    //your custom layout resource
    int Resource;

    //Extra support for Layout inflater
    LayoutInflater vi;

    //Your ViewHolder pattern used to reduce frequent call to findViewById
    ViewHolder holder;

    public RankingAdapter(Context context, int resource, ArrayList<RankingModel> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        ranklist = objects;
    }

    /**
     * Builds a ranking row, reusing the tag's holder when the row is recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder field is overwritten on every call, so it only ever points at the current
        // row's views.
        View v = convertView;
        //if convertView is null then create a whole new view
        if(v == null)
        {
            holder = new ViewHolder();
            // With a null parent, the root's layout params in the row layout are not applied.
            v = vi.inflate(Resource, null);
            holder.txtrank = (TextView)v.findViewById(R.id.txtrank);
            holder.txtname = (TextView)v.findViewById(R.id.txtname);
            holder.txtpoint = (TextView)v.findViewById(R.id.txtpoint);
            holder.txtrating = (TextView)v.findViewById(R.id.txtrating);
            v.setTag(holder);
        }
        else
            holder = (ViewHolder)v.getTag();

        RankingModel rank = ranklist.get(position);
        holder.txtrank.setText(rank.getP_rank());
        holder.txtname.setText(rank.getP_name());
        holder.txtpoint.setText(rank.getP_point());
        // A null T_point leaves the text empty.
        holder.txtrating.setText(rank.getT_point());
        // Visibility is set both ways because a recycled row may arrive hidden from an earlier
        // ranking row.
        holder.txtrating.setVisibility(rank.getT_point() == null ? View.GONE : View.VISIBLE);
        return v;
    }

    //the class which hold the reference of your View for which they are holding
    static class ViewHolder
    {
        public TextView txtrank;
        public TextView txtname;
        public TextView txtpoint;
        public TextView txtrating;
    }
}
