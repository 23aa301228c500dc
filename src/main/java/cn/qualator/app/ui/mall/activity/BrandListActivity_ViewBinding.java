/*
 * Connects BrandListActivity to its layout: the constructor looks up each view by id in source,
 * casts it and stores it in the activity's fields. Five clickable views get a debouncing listener
 * that forwards to target.onClick. Those five views are also kept here, since img_back and
 * img_delete_history have no activity field, so that unbind can detach their listeners after
 * nulling every field.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.FlowLayout;
import cn.qualator.app.widget.SideBar;

import pl.droidsonroids.gif.GifImageView;

public class BrandListActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value marks the bindings as already released.
	 */
	private BrandListActivity target;

	/**
	 * Kept only so unbind can remove their click listeners.
	 */
	private View iconSearchView;
	private View imgSwitchView;
	private View imgCancelView;
	private View imgBackView;
	private View imgDeleteHistoryView;

	@UiThread
	public BrandListActivity_ViewBinding(final BrandListActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is absent from source or the view has another
		// type; the quoted text names the field in that error.
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
		// A view bound to both a field and onClick is looked up once, cast for the field, and
		// reused for the listener.
		view = Utils.findRequiredView(source, R.id.icon_search, "field 'icon_search' and method 'onClick'");
		target.icon_search = Utils.castView(view, R.id.icon_search, "field 'icon_search'", ImageView.class);
		iconSearchView = view;
		// ButterKnife's debouncing listener drops a repeat click that arrives before its reset
		// runs, then passes the view on to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_switch, "field 'img_switch' and method 'onClick'");
		target.img_switch = Utils.castView(view, R.id.img_switch, "field 'img_switch'", ImageView.class);
		imgSwitchView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.ll_title_search = Utils.findRequiredViewAsType(source, R.id.ll_title_search, "field 'll_title_search'", LinearLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
		target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
		target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
		target.ll_search_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_search_content'", LinearLayout.class);
		target.ll_key_words = Utils.findRequiredViewAsType(source, R.id.ll_key_words, "field 'll_key_words'", LinearLayout.class);
		target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
		target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
		view = Utils.findRequiredView(source, R.id.img_cancel, "field 'img_cancel' and method 'onClick'");
		target.img_cancel = Utils.castView(view, R.id.img_cancel, "field 'img_cancel'", ImageView.class);
		imgCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rlHistoryRecord = Utils.findRequiredViewAsType(source, R.id.rl_history_record, "field 'rlHistoryRecord'", RelativeLayout.class);
		target.flowSearchHistory = Utils.findRequiredViewAsType(source, R.id.flow_search_history, "field 'flowSearchHistory'", FlowLayout.class);
		target.gifSearch = Utils.findRequiredViewAsType(source, R.id.gif_search, "field 'gifSearch'", GifImageView.class);
		// Bound only for its click, so no activity field is assigned.
		view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
		imgBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_delete_history, "method 'onClick'");
		imgDeleteHistoryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BrandListActivity target = this.target;
		// A second call fails here instead of touching released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the activity's references to the views.
		target.txtTitle = null;
		target.icon_search = null;
		target.img_switch = null;
		target.ll_title_search = null;
		target.recyclerView = null;
		target.sideBar = null;
		target.txtContent = null;
		target.imgEmpty = null;
		target.ll_search_content = null;
		target.ll_key_words = null;
		target.layout_empty = null;
		target.editSearch = null;
		target.img_cancel = null;
		target.rlHistoryRecord = null;
		target.flowSearchHistory = null;
		target.gifSearch = null;

		// Removing the listeners ends the views' references to target through the anonymous
		// listener classes.
		iconSearchView.setOnClickListener(null);
		iconSearchView = null;
		imgSwitchView.setOnClickListener(null);
		imgSwitchView = null;
		imgCancelView.setOnClickListener(null);
		imgCancelView = null;
		imgBackView.setOnClickListener(null);
		imgBackView = null;
		imgDeleteHistoryView.setOnClickListener(null);
		imgDeleteHistoryView = null;
	}
}
