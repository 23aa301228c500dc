/*
 * Shows the shipping details for one sub-order. The intent supplies a sub-order id and a
 * shipping-method code, which initView reads before building a three-column picture grid. initData
 * then asks the presenter for the logistics records, and the presenter answers through
 * showLogisticsInfo, which fills the sender, receiver, carrier and media views from the first
 * record. initListener needs the picAdapter that initView creates, and initData needs the
 * subOrderId that initView reads. Tapping a grid item opens a video screen for video URLs and an
 * image preview for anything else.
 */
package cn.qualator.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LogisticsAddress;
import cn.qualator.app.model.bean.PetLogisticsInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.group.activity.VideoActivity;
import cn.qualator.app.ui.mvp.presenter.TransportInfoPresenter;
import cn.qualator.app.ui.mvp.view.TransportInfoView;
import cn.qualator.app.ui.mine.adapter.LogisticsPictureAdapter;
import cn.qualator.app.widget.MyStaggerGridLayoutManger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.utils.FileTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;

public class TransportInfoActivity extends BaseActivity<TransportInfoPresenter> implements TransportInfoView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_company)
    TextView txtCompany;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_transport_route)
    TextView txtTransportRoute;
    @BindView(R.id.txt_logistics_num)
    TextView txtLogisticsNum;
    @BindView(R.id.txt_number_plate)
    TextView txtNumberPlate;
    @BindView(R.id.txt_number_plate_hint)
    TextView txtNumberPlateHint;
    @BindView(R.id.txt_remark)
    RoundTextView txtRemark;
    @BindView(R.id.txt_send_name)
    TextView txtSendName;
    @BindView(R.id.txt_send_phone)
    TextView txtSendPhone;
    @BindView(R.id.txt_send_address_details)
    TextView txtSendAddressDetails;
    @BindView(R.id.txt_receive_name)
    TextView txtReceiveName;
    @BindView(R.id.txt_receive_phone)
    TextView txtReceivePhone;
    @BindView(R.id.txt_receive_address_details)
    TextView txtReceiveAddressDetails;
    @BindView(R.id.picRecyclerView)
    RecyclerView picRecyclerView;
    @BindView(R.id.rl_send_address)
    RoundRelativeLayout rl_send_address;
    @BindView(R.id.rl_receive_address)
    RoundRelativeLayout rl_receive_address;
    @BindView(R.id.ll_logistics)
    LinearLayout ll_logistics;

    private LogisticsPictureAdapter picAdapter;
    /**
     * Read from the intent in initView and sent to the presenter; it is 0 when the extra is
     * absent.
     */
    private int subOrderId;
    /**
     * Only the value 5 is acted on: it hides the address and logistics sections in initView.
     */
    private int shippingMethod;

    /**
     * The extra keys here must match the ones initView reads, or both values silently fall back to
     * 0.
     */
    public static Intent createIntent(Context context, int subOrderId, int shippingMethod) {
        Intent intent = new Intent(context, TransportInfoActivity.class);
        intent.putExtra("subOrderId", subOrderId);
        intent.putExtra("shippingMethod", shippingMethod);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transport_info;
    }

    @Override
    protected TransportInfoPresenter createPresenter() {
        return new TransportInfoPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The answer arrives asynchronously through showLogisticsInfo, not as a return value.
        presenter.getLogisticsInfo(subOrderId);
    }

    @Override
    public void initListener() {
        super.initListener();
        picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each grid item is a URL string, and FileTypeUtil decides from that string
                // whether it plays as video or opens as an image.
                if (FileTypeUtil.isVideoUrl(picAdapter.getItem(position))) {
                    startActivity(VideoActivity.createIntent(TransportInfoActivity.this, picAdapter.getItem(position)));
                } else {
                    // Opens a single-image preview of the tapped URL with the download button
                    // hidden.
                    ImagePreview.getInstance().setContext(TransportInfoActivity.this)
                            .setShowDownButton(false)
                            .setImage(picAdapter.getItem(position)).start();

                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        txtTitle.setText("发货信息");
        subOrderId = getIntent().getIntExtra("subOrderId", 0);
        shippingMethod = getIntent().getIntExtra("shippingMethod", 0);
        // The item decoration below reads the span count back from this manager, so changing 3
        // here changes the spacing math too.
        picRecyclerView.setLayoutManager(new MyStaggerGridLayoutManger(this, 3, StaggeredGridLayoutManager.VERTICAL));
        picAdapter = new LogisticsPictureAdapter(this);
        picRecyclerView.setAdapter(picAdapter);
        // Example: at a density of 2, spacing is 10px.
        int spacing = AppUtils.dp2px(this, 5.0F);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                // This cast holds only because the layout manager is staggered; getSpanIndex then
                // gives the column, 0 to 2 here.
                StaggeredGridLayoutManager.LayoutParams lp1 = (StaggeredGridLayoutManager.LayoutParams) lp;
                int column = lp1.getSpanIndex();
                outRect.top = 0;
                // Items get no top offset and spacing below, so vertically adjacent items are one
                // spacing apart.
                outRect.bottom = spacing;
                // The gap is shared across columns so every gap is spacing wide and the columns keep
                // equal widths. With 10px and 3 columns: column 0 is left 10, right 3; column 1 is
                // left 7, right 6; column 2 is left 4, right 10.
                int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }
        };
        picRecyclerView.addItemDecoration(itemDecoration);
        // For method 5 the send, receive and logistics blocks are hidden. showLogisticsInfo still
        // writes into those views, so the text is filled but not shown.
        if (shippingMethod == 5) {
            rl_send_address.setVisibility(View.GONE);
            rl_receive_address.setVisibility(View.GONE);
            ll_logistics.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLogisticsInfo(BaseResponse<List<PetLogisticsInfo>> response) {
        // On failure the server message is toasted. On success with an empty list or a null first
        // entry, the method returns and the views keep their layout defaults.
        if (response.isSuccess()) {
            List<PetLogisticsInfo> list = response.getData();
            if (list == null || list.size() <= 0) {
                return;
            }
            // Only the first record is shown, even if the list holds several.
            PetLogisticsInfo info = list.get(0);
            if (info == null) {
                return;
            }
            LogisticsAddress send = info.getSendAddress();
            LogisticsAddress receive = info.getReceiveAddress();
            if (send != null) {
                txtSendName.setText(send.getSendName());
                txtSendPhone.setText(send.getSendPhone());
                // Province, city, area and detail are joined with no separator. Java string
                // concatenation renders any null part as the text null.
                txtSendAddressDetails.setText(send.getProvinceName() + send.getCityName() + send.getAreaName() + send.getDetailAddress());
            }
            if (receive != null) {
                txtReceiveName.setText(receive.getReceiveName());
                txtReceivePhone.setText(receive.getReceivePhone());
                txtReceiveAddressDetails.setText(receive.getProvinceName() + receive.getCityName() + receive.getAreaName() + receive.getDetailAddress());
            }
            txtRemark.setText(info.getSendDescription());
            String deliverVideo = info.getDeliverVideo();
            List<String> deliverVideoList = new ArrayList<>();
            // deliverVideo is either a bracketed, quoted, comma-separated list or a single url
            if (TextUtils.isEmpty(deliverVideo) || !deliverVideo.contains("[") || !deliverVideo.contains("]")) {
                // A null or empty value leaves the list empty, so setNewData below clears the
                // grid.
                if (!TextUtils.isEmpty(deliverVideo)) {
                    deliverVideoList.add(deliverVideo);
                }
            } else {
                // All brackets and double quotes are stripped wherever they occur. For example,
                // ["a.mp4","b.jpg"] becomes a.mp4,b.jpg. Spaces after commas are kept.
                deliverVideo = deliverVideo.replace("[", "");
                deliverVideo = deliverVideo.replace("]", "");
                deliverVideo = deliverVideo.replace("\"", "");
                if (deliverVideo.contains(",")) {
                    // String.split drops trailing empty strings, so a,b, yields two entries and a
                    // lone comma yields none, leaving the list empty.
                    String[] images = deliverVideo.split(",");
                    if (images.length > 0) {
                        deliverVideoList = Arrays.asList(images);
                    }
                } else {
                    deliverVideoList.add(deliverVideo);
                }
            }
            // Replaces whatever the grid showed before with this record's media.
            picAdapter.setNewData(deliverVideoList);
            txtCompany.setText(info.getExpressCompany());
            txtPhone.setText(info.getPhone());
            txtLogisticsNum.setText(info.getExpressOrderNo());
            txtRemark.setText(info.getSendDescription());
            // The plate number is written for every transport type; type 2 overwrites it with the
            // flight number below.
            txtNumberPlate.setText(info.getLicensePlateNumber());
            // Codes 1 to 5 each set a route label. Types 2 to 4 also set the hint label, while
            // types 1 and 5 leave it as laid out. Any other code leaves the route text unchanged.
            if (info.getTransportType() == 1) {
                txtTransportRoute.setText("快递");
            } else if (info.getTransportType() == 2) {
                txtTransportRoute.setText("空运");
                txtNumberPlateHint.setText("登机号：");
                txtNumberPlate.setText(info.getFlightNumber());
            } else if (info.getTransportType() == 3) {
                txtTransportRoute.setText("汽运");
                txtNumberPlateHint.setText("车牌号：");
            } else if (info.getTransportType() == 4) {
                txtTransportRoute.setText("顺风车");
                txtNumberPlateHint.setText("车牌号：");
            } else if (info.getTransportType() == 5) {
                txtTransportRoute.setText("自提");
            }
        } else {
            AppUtils.showToast(response.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the img_back click handler to this instance.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back)
    public void onClick() {
        // The back image only closes this screen; it returns no result.
        finish();
    }
}
