/*
 * Lets the user pick pets from a searchable list in a bottom sheet and hands the picked ones to a
 * listener. The constructor only looks up views. build() shows the dialog, fills the list and then
 * attaches handlers, in that order, because the handlers use the adapter that initRecyclerView()
 * creates. Typing or pressing search filters pets into searchResults, clearing the text restores
 * the full list, and confirm collects every pet flagged as selected from the full list rather than
 * from what is shown. searchResults holds the same objects as pets, so a flag set on a shown
 * result is seen at confirm.
 */
package cn.qualator.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ProductPet;
import cn.qualator.app.ui.publish.adapter.PublishTrendSelectPetAdapter;
import cn.qualator.app.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PetSelectDialog {

    private Context context;
    /* 用户宠物列表 */
    private List<ProductPet> pets;
    /* 选中的宠物列表 */
    private List<ProductPet> selectedPets = new ArrayList<>();
    /* 搜索列表结果 */
    private List<ProductPet> searchResults = new ArrayList<>();
    /* 隐藏软键盘 */
    private List<View> focusViews = new ArrayList<>();

    private Dialog dialog;
    private View rootView;

    private TextView cancelView;
    private TextView confirmView;

    private ImageView searchIcon;
    private TextView searchHint;
    private EditText searchEdit;

    private RecyclerView recyclerView;
    private PublishTrendSelectPetAdapter adapter;

    private LinearLayout emptyLayout;
    private ImageView clearIcon;

    /* 获取点击选中的宠物 */
    private OnPetSelectedListener listener;


    /**
     * The list is kept by reference, so isSelect() flags changed on these objects are what
     * collectSelectedPets() reads later.
     */
    private PetSelectDialog(Context context, List<ProductPet> pets) {
        this.context = context;
        this.pets = pets;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_pet, null);
        cancelView = rootView.findViewById(R.id.txt_cancel);
        confirmView = rootView.findViewById(R.id.txt_confirm);
        searchIcon = rootView.findViewById(R.id.img_left_search);
        searchHint = rootView.findViewById(R.id.txt_search_hint);
        searchEdit = rootView.findViewById(R.id.edit_search);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyLayout = rootView.findViewById(R.id.layout_empty);
        clearIcon = rootView.findViewById(R.id.img_cancel);
    }

    public static PetSelectDialog create(Context context, List<ProductPet> pets) {
        return new PetSelectDialog(context, pets);
    }

    /* 宠物列表 */
    private void initRecyclerView() {
        // Run from build() before the listeners are bound. The empty layout shows when pets is
        // null or empty.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(context, 0, 0, 0, 0, 0));
        adapter = new PublishTrendSelectPetAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(pets);
        if (null != pets && pets.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onCancelClick(View v) {
        dialog.dismiss();
    }

    /**
     * Setting the text to empty fires the text watchers, which restore the full list, reset the
     * selection and hide this icon; the list is then set to pets once more.
     */
    private void onClearClick(View v) {
        searchEdit.setText("");
        adapter.setNewData(pets);
    }

    /**
     * The listener must be set before confirm is tapped. selectedPets is one list reused across
     * confirms and is cleared each time collectSelectedPets() runs.
     */
    private void onConfirmClick(View v) {
        /* 确定  */
        collectSelectedPets();
        listener.onPetsSelected(dialog, selectedPets);
        dialog.dismiss();
    }

    /* 搜索 */
    private void bindSearchListeners() {
        // The list is cleared first so that binding again does not add the edit box twice.
        focusViews.clear();
        focusViews.add(searchEdit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard search action or an Enter key. Returning true consumes the
                // event even when the trimmed query is empty or pets is null; in that case the
                // list is left as it is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    /* 回车隐藏键盘 */
                    AppUtils.hideKeyboardForViews(context, focusViews);
                    /* 提交搜索 */
                    String query = searchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(query) || null == pets) {
                        return true;
                    }
                    searchResults.clear();
                    for (ProductPet pet : pets) {
                        ProductPet.PetCategory petCategory = pet.getCategory();
                        // Because && binds before ||, a pet matches when it has a category whose
                        // name contains the query, or when its description contains it. With query
                        // "dog", a pet in category "cat" described as "small dog" matches through
                        // its description. The match uses case-sensitive String.contains.
                        if (null != petCategory && petCategory.name.contains(query) || pet.getDesc().contains(query)) {
                            searchResults.add(pet);
                        }
                    }
                    if (null != searchResults && searchResults.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    // searchResults is the same list object on every search, cleared and refilled
                    // above. The pending selection is reset because row indices now point into a
                    // different list.
                    adapter.setNewData(searchResults);
                    adapter.setSelectedPosition(-1);
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the list filters as the user types. Unlike the keyboard
                // path, this query is not trimmed, so " dog" matches only text that contains the
                // leading space. Empty text restores pets and resets the selection.
                String query = searchEdit.getText().toString();
                if (!TextUtils.isEmpty(query) && null != pets) {
                    /* 提交搜索 */
                    searchResults.clear();
                    for (ProductPet pet : pets) {
                        ProductPet.PetCategory petCategory = pet.getCategory();
                        if (null != petCategory && petCategory.name.contains(query) || pet.getDesc().contains(query)) {
                            searchResults.add(pet);
                        }
                    }
                    if (null != searchResults && searchResults.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    adapter.setNewData(searchResults);
                    adapter.setSelectedPosition(-1);
                } else {
                    /* 恢复全部列表 */
                    adapter.setNewData(pets);
                    adapter.setSelectedPosition(-1);
                    if (null != pets && pets.size() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Scans the full pets list rather than the adapter's current data, so pets selected before a
     * search narrowed the view are still included. Null entries are skipped.
     */
    private void collectSelectedPets() {
        selectedPets.clear();
        if (null != pets) {
            for (int i = 0; i < pets.size(); i++) {
                ProductPet pet = pets.get(i);
                if (pet != null && pet.isSelect()) {
                    selectedPets.add(pet);
                }
            }
        }
    }

    /**
     * Two text watchers are attached in total and both run on each edit: the one in
     * bindSearchListeners() filters, and the one here moves the cursor and toggles the clear icon.
     */
    private void bindListeners() {
        bindSearchListeners();
        cancelView.setOnClickListener(this::onCancelClick);
        clearIcon.setOnClickListener(this::onClearClick);
        confirmView.setOnClickListener(this::onConfirmClick);
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the box is focused, the search icon shows and the hint hides; when focus
                // is lost, they swap back.
                if (hasFocus) {
                    searchIcon.setVisibility(View.VISIBLE);
                    searchHint.setVisibility(View.GONE);
                } else {
                    searchIcon.setVisibility(View.GONE);
                    searchHint.setVisibility(View.VISIBLE);
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                /* 光标定位到末尾 */
                String inputText = searchEdit.getText().toString();
                // Keeps the cursor at the end of the text after each edit.
                searchEdit.setSelection(inputText.length());
                if (TextUtils.isEmpty(inputText)) {
                    clearIcon.setVisibility(View.GONE);
                } else {
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap only changes the adapter's selected position; whatever that does to
                // the pet's isSelect() flag happens inside the adapter.
                PetSelectDialog.this.adapter.setSelectedPosition(position);
            }
        });
    }

    /**
     * Bottom sheet at half the height; back closes it, but a touch outside does not.
     * initRecyclerView() must come before bindListeners(), which attaches a listener to the
     * adapter created there.
     */
    public Dialog build() {
        dialog = DialogBuilder.create(context)
                .setCancelable(true)
                .setWidthRatio(1.0f)
                .setHeightRatio(0.5F)
                .setCanceledOnTouchOutside(false)
                .setGravity(Gravity.BOTTOM)
                .show(rootView);
        initRecyclerView();
        bindListeners();
        return dialog;
    }

    public PetSelectDialog setOnSelectListener(OnPetSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPetSelectedListener {
        void onPetsSelected(Dialog dialog, List<ProductPet> selectedPets);
    }
}
