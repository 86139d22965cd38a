/*
 * Gives a list or grid one item per entry of the int array of image resource ids, with getCount
 * equal to the array length. getView reuses a recycled row view when one is passed in, otherwise
 * inflates frame_item, then asks ImageLoader to load the id at that position into the row's
 * img_frm image. getItem and getItemId both return the position itself, not the id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import jsn.backgraundchanger.R;

public class FrameAdapter extends BaseAdapter {
	Context context;
	int[] frameIds;
	private LayoutInflater inflater;
	
	public FrameAdapter(Context context,int[] frameIds) {
		this.context=context;
		this.frameIds=frameIds;
		inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return this.frameIds.length;
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			// With a null parent, layout params on the root of frame_item are not applied to the
			// row.
			convertView=inflater.inflate(R.layout.frame_item, null);
		}
		ImageView imageView=(ImageView) convertView.findViewById(R.id.img_frm);
		ImageLoader.with(context).load(frameIds[position]).into(imageView);
		
		return convertView;
	}

}
