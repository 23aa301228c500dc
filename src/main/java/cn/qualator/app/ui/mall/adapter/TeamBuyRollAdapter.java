/*
 * Builds one rolling bulletin row per TeamBuyUserRoll, each holding two avatars loaded through
 * ImageLoader. Every call inflates a fresh item_team_buy_roll view.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TeamBuyUserRoll;
import cn.qualator.app.utils.glide.ImageLoader;

import me.bakumon.library.adapter.BulletinAdapter;

import java.util.List;

/**
 * 最近参团的人：每行两个头像
 */
public class TeamBuyRollAdapter extends BulletinAdapter<TeamBuyUserRoll> {

    public TeamBuyRollAdapter(Context context, List<TeamBuyUserRoll> list) {
        super(context, list);
    }

    @Override
    public View getView(int position) {
        View view = getRootView(R.layout.item_team_buy_roll);
        // position indexes mData directly, so it must lie within the list given to the
        // constructor.
        TeamBuyUserRoll roll = mData.get(position);
        ImageLoader.loadImage(mContext, roll.getAvatar_url_1(), (ImageView) view.findViewById(R.id.img_avatar_1), 0);
        ImageLoader.loadImage(mContext, roll.getAvatar_url_2(), (ImageView) view.findViewById(R.id.img_avatar_2), 0);
        return view;
    }
}
