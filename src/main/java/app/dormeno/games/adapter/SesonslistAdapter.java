package app.dormeno.games.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.dormeno.games.R;
import app.dormeno.games.model.SesonsliastModel;

import java.util.ArrayList;

/**
 * List adapter for seasons. Each row shows a name and its key.
 */
public class SesonslistAdapter extends ArrayAdapter<SesonsliastModel> {
    //contain the seasons
    ArrayList<SesonsliastModel> sesonslist;

    //your custom layout resource
    int Resource;

    //reference of Context
    Context mcontext;

    //Extra support for Layout inflater
    LayoutInflater vi;

    //Your ViewHolder pattern used to reduce frequent call to findViewById
    ViewHolder holder;

    //Customized constructor


    public SesonslistAdapter(Context context, int resource, ArrayList<SesonsliastModel> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        sesonslist = objects;
        mcontext =context;
    }

    /**
     * Builds a season row, reusing the tag's holder when the row is recycled.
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
            holder.txtmatch = (TextView)v.findViewById(R.id.txtmatch);
            holder.key = (TextView)v.findViewById(R.id.key);

            v.setTag(holder);


        }


        else
            holder = (ViewHolder)v.getTag();

        // The key is shown as text in the row, so a caller can read it back from the row's key
        // view.
        holder.txtmatch.setText(sesonslist.get(position).getName());
        holder.key.setText(sesonslist.get(position).getKey());

        return v;
    }

    //the class which hold the reference of your View for which they are holding
    static class ViewHolder
    {
        public TextView txtmatch;
        public TextView key;





    }


}
