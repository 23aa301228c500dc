/*
 * Feeds a RecyclerView that appears endless, showing a repeating strip of image tiles built from a
 * list of page elements. setData replaces the backing list and refreshes. getItemCount then
 * reports Integer.MAX_VALUE for any non-empty list, and onBindViewHolder maps each position back
 * into the list with a modulo. Each tile loads its cover image and, on tap, routes the element's
 * jump target through AdvertClickRouter.
 */
package cn.qualator.app.ui.center.adapter;

import app.util.AdvertClickRouter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.BuyerPageElementsInfo;
import cn.qualator.app.utils.glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.PollViewHolder> {

    private Context context;
    /**
     * Never null: setData clears and refills this list in place rather than swapping the
     * reference.
     */
    private List<BuyerPageElementsInfo> items = new ArrayList<>();

    public AutoPollAdapter(Context context ) {
        this.context = context;
    }

    /**
     * Taps on elements whose jump target is null or empty do nothing.
     */
    private void jumpToMedia(BuyerPageElementsInfo info,View view){
        if(!TextUtils.isEmpty(info.getMedia_jump())){
            AdvertClickRouter.route(context, info.getMedia_jump());
        }
    }

    @Override
    public void onBindViewHolder(PollViewHolder holder, int position) {
        // Returns before the modulo below, which would divide by zero on an empty list.
        if(items == null || items.size() <= 0)return;
        // the item count is effectively endless, so wrap around the real data
        final int realPosition = position % items.size();

        final BuyerPageElementsInfo info = items.get(realPosition);
        if(info !=null){
            holder.image.setOnClickListener(v -> {
                jumpToMedia(info,v );
            });
            ImageLoader.load(context, info.getMedia_cover_url(), holder.image, 0);
        }
    }

    @Override
    public PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buyer_recommend, null);
        return new PollViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Any non-empty list gets a huge count, so scrolling never reaches an end. With three
        // items, position 7 binds item 7 % 3 = 1.
        return items.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    class PollViewHolder extends RecyclerView.ViewHolder  {
        ImageView image;
        public PollViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
        }
    }

    public void setData(List<BuyerPageElementsInfo> l){
        items.clear();
        if(l != null && l.size() > 0 ) {
            items.addAll(l);
        }
        notifyDataSetChanged();
    }

}
