/*
 * Shows the read-only details of one buyer demand order. createIntent puts the order number in the
 * Intent, and initView reads it back, sets the title and builds a horizontal picture list.
 * initData then asks the presenter to load that order. showOrderDetails, this class's
 * BuyerDemandView callback, fills the text views from the first returned record. Tapping a picture
 * opens a video player or an image preview depending on the URL, and the back button finishes the
 * screen.
 */
package cn.qualator.app.ui.center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.ServerOrderDetails;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.VideoActivity;
import cn.qualator.app.ui.group.adapter.ImageAdapter;
import cn.qualator.app.ui.mvp.presenter.BuyerDemandPresenter;
import cn.qualator.app.ui.mvp.view.BuyerDemandView;
import cn.qualator.app.widget.SpaceItemHorizontalDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jkdsking.banner.utils.FileTypeUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

//买家需求详情
public class BuyerDemandActivity extends BaseActivity<BuyerDemandPresenter> implements BuyerDemandView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_breed)
    TextView txtBreed;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    @BindView(R.id.txt_gender)
    TextView txtGender;
    @BindView(R.id.txt_age)
    TextView txtAge;
    @BindView(R.id.txt_color)
    TextView txtColor;
    @BindView(R.id.txt_feature_info)
    TextView txtFeatureInfo;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_service_type)
    TextView txtServiceType;
    @BindView(R.id.txt_service_time)
    TextView txtServiceTime;
    @BindView(R.id.txt_service_charge)
    TextView txtServiceCharge;
    @BindView(R.id.txt_buyer_id)
    TextView txtBuyerId;

    /**
     * Created in initView and used by initListener, so initView must run before initListener.
     */
    private ImageAdapter imageAdapter;
    /**
     * Set from the "orderNo" extra in initView and passed to the presenter in initData; it is null
     * if the screen was started without that extra.
     */
    private String orderNo;

    /**
     * Always two decimals, no grouping and a period separator whatever the device locale: 12.5
     * formats as 12.50 and 1234 as 1234.00.
     */
    private NumberFormat priceFormat = new DecimalFormat("########0.00",
            DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    public static Intent createIntent(Context context, String orderNo) {
        Intent intent = new Intent(context, BuyerDemandActivity.class);
        // The key must match the one read in initView.
        intent.putExtra("orderNo", orderNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer_demand;
    }

    @Override
    protected BuyerDemandPresenter createPresenter() {
        return new BuyerDemandPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the orderNo read in initView.
        presenter.loadOrderDetails(orderNo);
    }

    @Override
    public void initListener() {
        super.initListener();
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String url = imageAdapter.getItem(i);
                // Empty or null URLs are ignored. Video URLs open VideoActivity, and anything else
                // goes to the image preview with its download button hidden.
                if (!TextUtils.isEmpty(url)) {
                    if (FileTypeUtil.isVideoUrl(url)) {
                        startActivity(VideoActivity.createIntent(BuyerDemandActivity.this, url));
                    } else {
                        ImagePreview.getInstance().setContext(BuyerDemandActivity.this).setShowDownButton(false).setImage(url).start();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("买家需求详情");
        orderNo = getIntent().getStringExtra("orderNo");
        // Pictures and videos scroll sideways in a single row.
        picRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        picRecyclerView.addItemDecoration(new SpaceItemHorizontalDecoration(this, 0, 8, 0, 0, 0));
        imageAdapter = new ImageAdapter(this);
        picRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void showOrderDetails(BaseResponse<List<ServerOrderDetails>> response) {
        // A failed response, an empty or null list, or a null first record leaves every view
        // unchanged; only the first record is ever shown.
        if (response.isSuccess()) {
            List<ServerOrderDetails> orderDetails = response.getData();
            if (orderDetails != null && orderDetails.size() > 0) {
                ServerOrderDetails serverOrderDetails = orderDetails.get(0);
                if (serverOrderDetails != null) {
                    txtBreed.setText(serverOrderDetails.getBreedName());
                    txtGrade.setText(serverOrderDetails.getGradeName());
                    // Sex codes 1, 2 and 3 map to male, female and unknown labels; any other code
                    // leaves the gender text as it was.
                    if (serverOrderDetails.getSex() == 1) {
                        txtGender.setText("公");
                    } else if (serverOrderDetails.getSex() == 2) {
                        txtGender.setText("母");
                    } else if (serverOrderDetails.getSex() == 3) {
                        txtGender.setText("未知");
                    }
                    txtAge.setText(serverOrderDetails.getAge());
                    txtColor.setText(serverOrderDetails.getColor());
                    txtFeatureInfo.setText(serverOrderDetails.getCharacteristic());
                    // A null intention price shows as ¥0.00 rather than failing; for example, 99.9
                    // shows as ¥99.90.
                    txtPrice.setText("¥" + priceFormat.format(serverOrderDetails.getIntentionPrice() == null ? 0 : serverOrderDetails.getIntentionPrice()));
                    txtCity.setText(serverOrderDetails.getReceiveCityName());
                    // The adapter receives the picture and video URLs, and the click handler
                    // decides per URL which viewer to open.
                    imageAdapter.setNewData(serverOrderDetails.getPictureVideos());
                    txtServiceType.setText(serverOrderDetails.getServerTitle());
                    // The unit code picks the Chinese unit appended to the validity number, so 3
                    // with MONTHS shows as 3个月. An unknown or null unit leaves the text unchanged.
                    if ("DAYS".equals(serverOrderDetails.getValidityUnit())) {
                        txtServiceTime.setText(serverOrderDetails.getValidity() + "天");
                    } else if ("WEEKS".equals(serverOrderDetails.getValidityUnit())) {
                        txtServiceTime.setText(serverOrderDetails.getValidity() + "周");
                    } else if ("MONTHS".equals(serverOrderDetails.getValidityUnit())) {
                        txtServiceTime.setText(serverOrderDetails.getValidity() + "个月");
                    } else if ("YEARS".equals(serverOrderDetails.getValidityUnit())) {
                        txtServiceTime.setText(serverOrderDetails.getValidity() + "年");
                    }
                    // The service charge uses the same null-as-zero rule and format as the
                    // intention price.
                    txtServiceCharge.setText("¥" + priceFormat.format(serverOrderDetails.getPrice() == null ? 0 : serverOrderDetails.getPrice()));
                    txtBuyerId.setText(serverOrderDetails.getTraderHelpUser());
                }
            }
        }
    }

    /**
     * Only the back button is bound to this handler, so it always closes the screen.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and attaches the back-button handler for this activity.
        ButterKnife.bind(this);
    }
}
