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
	public Object getItem(int arg0) {

		// Both item and id are the position itself, not the resource id in frameIds.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if(arg1==null){
			// Views are inflated with no parent and then reused. The image is loaded again on
			// every call.
			arg1=inflater.inflate(R.layout.frame_item, null);
		}
		ImageView imageView=(ImageView) arg1.findViewById(R.id.img_frm);
		ImageLoader.with(context).load(frameIds[arg0]).into(imageView);
		
		return arg1;
	}

}
