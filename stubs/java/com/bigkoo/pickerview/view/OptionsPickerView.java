// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/** One wheel of options, or two linked wheels (the second shows the list for the first's choice). */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<? extends List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = findWheel("options1");
        wheel2 = findWheel("options2");
        wheel3 = findWheel("options3");
        wheel3.setVisibility(View.GONE);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel1.setCurrentItem(mPickerOptions.option1);
        if (options2Items == null) {
            wheel2.setVisibility(View.GONE);
            wheel1.setOnItemSelectedListener(null);
            return;
        }
        wheel2.setVisibility(View.VISIBLE);
        showSecond(wheel1.getCurrentItem());
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showSecond(index);
            }
        });
    }

    private void showSecond(int index) {
        if (index >= 0 && index < options2Items.size() && options2Items.get(index) != null) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(index)));
        } else {
            wheel2.setAdapter(new ArrayWheelAdapter<>(new java.util.ArrayList<T>()));
        }
        // The second wheel always opens at its first entry in this stub, both on the first display
        // and after each change on the first wheel, whereas the library also applies a preset
        // second index when it shows the picker.
        wheel2.setCurrentItem(0);
    }

    public void setSelectOptions(int option1) {
        mPickerOptions.option1 = option1;
        wheel1.setCurrentItem(option1);
        if (options2Items != null) {
            showSecond(option1);
        }
    }

    public void returnData() {
        returnData(null);
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    options2Items == null ? 0 : wheel2.getCurrentItem(), 0, clickView);
        }
    }
}
