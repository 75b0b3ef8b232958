/*
 * Shows one category of records. newInstance stores a page number and a title in the fragment's
 * arguments. onCreateView posts the stored title as the "name" field to the record endpoint and
 * turns each "record" row into a Battingrecordmodel for the list.
 */
package app.dormeno.games;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.dormeno.games.adapter.BattingrecordAdapter;
import app.dormeno.games.model.Battingrecordmodel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the records of one category (the "someTitle" argument: BATTING or BOWLING).
 */
public class RecordListFragment extends Fragment {

    // newInstance constructor for creating fragment with arguments
    public static Fragment newInstance(int page, String title) {
        // Arguments are kept when the system recreates the fragment, and onCreateView reads the
        // title back from them.
        RecordListFragment fragment = new RecordListFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_record, container, false);
        final ListView list = (ListView) rootView.findViewById(R.id.list);
        // The fragment must be created through newInstance, because getArguments() is read here
        // and a fragment made with the bare constructor has no arguments.
        new Common.Request("http://ranking-api.example/cricklineapi/fetch_record.php",
                "name", getArguments().getString("someTitle")) {
            @Override
            protected void onReply(JSONObject json) throws JSONException {
                JSONArray rows = json.getJSONArray("record");
                ArrayList<Battingrecordmodel> records = new ArrayList<>();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject c = rows.getJSONObject(i);
                    Battingrecordmodel record = new Battingrecordmodel();
                    record.setName(c.getString("name"));
                    // The same short keys m, w, o and avg are read for batting and bowling rows
                    // alike and copied as text.
                    record.setM(c.getString("m"));
                    record.setW(c.getString("w"));
                    record.setO(c.getString("o"));
                    record.setAvg(c.getString("avg"));
                    records.add(record);
                }
                // An empty "record" array gives an adapter with no rows. A missing key in any row
                // stops the loop and leaves the list without an adapter.
                list.setAdapter(new BattingrecordAdapter(list.getContext(), R.layout.list_item_record, records));
            }
        }.execute();
        return rootView;
    }
}
