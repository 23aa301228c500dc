/*
 * Renders category names as a single-select row of chips. The item whose layout position equals
 * selectedPosition is drawn highlighted and bold, and every other item is drawn in plain grey.
 * Callers choose the selection with setSelectedPosition and must refresh the list themselves,
 * because that method does not notify the adapter.
 */
package cn.qualator.app.ui.mall.adapter;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import cn.qualator.app.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.csdn.roundview.RoundTextView;

public class BrandCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  private Context context;
  /**
   * Defaults to 0, so the first item shows as selected until a caller sets another position.
   */
  private int selectedPosition;

  public BrandCategoryAdapter(Context context) {
    super(R.layout.item_brand_category, null);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder holder, String data) {
    RoundTextView txt_name = holder.getView(R.id.txt_name);
    txt_name.setText(data);
    // Starts as normal and is raised to bold only in the selected branch, so a recycled holder
    // does not keep an earlier bold face.
    int style = Typeface.NORMAL;
    if (selectedPosition == holder.getLayoutPosition()) {
      txt_name.setBackgroundResource(R.drawable.btn_shape);
      txt_name.setTextColor(ContextCompat.getColor(context, R.color.white));
      style = Typeface.BOLD;
    } else {
      txt_name.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F4F4F7));
      txt_name.setTextColor(ContextCompat.getColor(context, R.color.color_33));
    }

    txt_name.setTypeface(Typeface.defaultFromStyle(style));
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }
}
