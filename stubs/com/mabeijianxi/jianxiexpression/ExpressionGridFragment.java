// Stands in for the jianxiexpression emoji library (com.mabeijianxi.jianxiexpression, not served
// by any registry): the emoji grid page and its listeners.
package com.mabeijianxi.jianxiexpression;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of emoji with a delete key last; a tap on an emoji tells the host's {@link a}, a tap on
 * delete its {@link b}. The host is the parent fragment, or else the activity.
 */
public class ExpressionGridFragment extends Fragment {
    /** Told the emoji the user chose. */
    public interface a {
        void a(String emoji);
    }

    /** Told that the user pressed delete. */
    public interface b {
        void a(View view);
    }

    /** The label of the delete key. */
    static final String DELETE = "\u232B";

    /** The emoji offered, as code points. */
    private static final int[] EMOJI = {
        0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
        0x1F60D, 0x1F618, 0x1F61C, 0x1F62D, 0x1F631, 0x1F44D, 0x1F44F, 0x1F64F, 0x2764, 0x1F339,
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<String> keys = new ArrayList<>();
        for (int codePoint : EMOJI) {
            keys.add(new String(Character.toChars(codePoint)));
        }
        keys.add(DELETE);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, keys));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object host = getParentFragment() != null ? getParentFragment() : getActivity();
                if (position == keys.size() - 1) {
                    if (host instanceof b) {
                        ((b) host).a(view);
                    }
                } else if (host instanceof a) {
                    ((a) host).a(keys.get(position));
                }
            }
        });
        return grid;
    }
}
