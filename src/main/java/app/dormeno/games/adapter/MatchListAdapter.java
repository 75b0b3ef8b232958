package app.dormeno.games.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.dormeno.games.CommentModel;
import app.dormeno.games.R;

import java.util.ArrayList;

/**
 * List adapter that shows match commentary, one TextView per row.
 */
public class MatchListAdapter extends ArrayAdapter<CommentModel> {
    //contain the match comments
    ArrayList<CommentModel> matchlist;

    //your custom layout resource
    int Resource;

    //Extra support for Layout inflater
    LayoutInflater vi;

    //Your ViewHolder pattern used to reduce frequent call to findViewById
    ViewHolder holder;

    //Customized constructor


    public MatchListAdapter(Context context, int resource, ArrayList<CommentModel> objects) {
        super(context, resource, objects);
        vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resource = resource;
        matchlist = objects;
    }

    /**
     * Builds a comment row, reusing the tag's holder when the row is recycled.
     */
    @Override
   public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        //if convertView is null then create a whole new view
        if(v == null)
        {
            holder = new ViewHolder();
            v = vi.inflate(Resource, null);
            //Setting up the reference of the textview
            holder.txtlist = (TextView)v.findViewById(R.id.commentlist);
            v.setTag(holder);


        }


        else
            holder = (ViewHolder)v.getTag();

        //the comment is HTML-escaped twice, so decode it twice
        holder.txtlist.setText(Html.fromHtml(Html.fromHtml(matchlist.get(position).getComment()).toString()));

        // The inner fromHtml turns escaped entities back into markup, and the outer one renders
        // that markup. Dropping a pass would show the raw tags.
        return v;
    }

    //the class which hold the reference of your View for which they are holding
    public class ViewHolder
    {
        public TextView txtlist;




    }


}
