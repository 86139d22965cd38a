package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import jsn.backgraundchanger.R;

/**
 * Shows each saved picture. The adapter works on the list it is given, so add() lands in the
 * caller's list.
 */
public class CreationGridAdapter extends ArrayAdapter<String> {
    private final int layout;

    public CreationGridAdapter(Context context, int layout, ArrayList<String> imagePaths) {
        super(context, layout, imagePaths);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_creation);
        ImageLoader.with(getContext()).load(getItem(position)).applyOptions().into(imageView);
        return convertView;
    }
}
