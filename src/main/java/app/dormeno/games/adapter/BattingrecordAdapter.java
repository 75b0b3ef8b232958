package app.dormeno.games.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.dormeno.games.R;
import app.dormeno.games.model.Battingrecordmodel;

import java.util.ArrayList;

/**
 * List adapter for batting record rows. It holds the caller's list directly and does not copy it.
 */
public class BattingrecordAdapter extends ArrayAdapter<Battingrecordmodel> {
    //contain the batting records
    ArrayList<Battingrecordmodel> battinglist;

    //your custom layout resource
    int Resource;

    //reference of Context
    Context mcontext;

    //Extra support for Layout inflater
    LayoutInflater vi;

    //Your ViewHolder pattern used to reduce frequent call to findViewById
    ViewHolder holder;

    //Customized constructor


    public BattingrecordAdapter(Context context, int resource, ArrayList<Battingrecordmodel> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        battinglist = objects;
        mcontext =context;
    }

    /**
     * Builds a batting row, reusing the tag's holder when the row is recycled.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        //if convertView is null then create a whole new view
        if(v == null)
        {
            holder = new ViewHolder();
            v = vi.inflate(Resource, null);
            //Setting up the references of the textviews
            holder.name = (TextView)v.findViewById(R.id.name);
            holder.txtm= (TextView)v.findViewById(R.id.txtm);
            holder.txtw= (TextView)v.findViewById(R.id.txtw);
            holder.txto = (TextView)v.findViewById(R.id.txto);
            holder.avg = (TextView)v.findViewById(R.id.avg);

            v.setTag(holder);


        }


        else
            holder = (ViewHolder)v.getTag();

        // All values are set through setText, so the getters must return text and not an int. An
        // int would be read as a string resource id.
        holder.name.setText(battinglist.get(position).getName());
        holder.txtm.setText(battinglist.get(position).getM());
        holder.txtw.setText(battinglist.get(position).getW());
        holder.txto.setText(battinglist.get(position).getO());
        holder.avg.setText(battinglist.get(position).getAvg());

        return v;
    }

    //the class which hold the reference of your View for which they are holding
    static class ViewHolder
    {
        public TextView name;
        public TextView txtm;
        public TextView txtw;
        public TextView txto;
        public TextView avg;





    }


}
