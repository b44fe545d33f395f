/*
 * Shows a confirmation screen for buying a course pack. onInitData creates a presenter that fills
 * in the pack name, two course cards, price lines and the pay button through the overridden
 * setters, and the user picks between two payment rows whose icons are kept opposite. Each click
 * on the five wired views enters onViewClicked. That method builds a JoinPoint from a static part
 * prepared at class load, packs it with the activity and view, and hands the result to
 * cn.leo.click.d's a method. handleClick maps the view id to finishing the screen or to a
 * presenter call, so the presenter must exist before buy, more or payment clicks.
 */
package com.calsazo.calsazo.view.activity.poem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.calsazo.calsazo.R;
import com.calsazo.calsazo.presenter.poem.SkuSetConfirmPresenter;
import com.calsazo.calsazo.util.PriceFormatter;
import com.calsazo.calsazo.view.activity.BaseActivity;
import com.calsazo.calsazo.view.ShareActionView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SkuSetConfirmActivity extends BaseActivity implements ShareActionView {
    /**
     * Set once by the static block. Each onViewClicked call pairs it with the current instance and
     * view to form a JoinPoint, so it must be ready before any click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and reset to null by the binder's
     * unbind. Setters that touch them are only valid in between.
     */
    @Bind(R.id.vBackTouchBound)
    View vBackTouchBound;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.vCard)
    RView vCard;
    @Bind(R.id.tvSetName)
    TextView tvSetName;
    @Bind(R.id.tvSubTitle)
    TextView tvSubTitle;
    @Bind(R.id.rivGoodsPic1)
    RImageView rivGoodsPic1;
    @Bind(R.id.tvGoodsName1)
    TextView tvGoodsName1;
    @Bind(R.id.tvGoodsDes1)
    TextView tvGoodsDes1;
    @Bind(R.id.rtvGoodsPrice1)
    RTextView rtvGoodsPrice1;
    @Bind(R.id.rivGoodsPic2)
    RImageView rivGoodsPic2;
    @Bind(R.id.tvGoodsName2)
    TextView tvGoodsName2;
    @Bind(R.id.tvGoodsDes2)
    TextView tvGoodsDes2;
    @Bind(R.id.rtvGoodsPrice2)
    RTextView rtvGoodsPrice2;
    @Bind(R.id.tvMore)
    TextView tvMore;
    @Bind(R.id.tvClassPrice)
    TextView tvClassPrice;
    @Bind(R.id.tvClassSavePrice)
    TextView tvClassSavePrice;
    @Bind(R.id.tvPayPrice)
    TextView tvPayPrice;
    @Bind(R.id.vDiv)
    View vDiv;
    @Bind(R.id.tvOffTitle)
    TextView tvOffTitle;
    @Bind(R.id.tvOffPrice)
    TextView tvOffPrice;
    @Bind(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.tvNotice)
    TextView tvNotice;

    @Bind(R.id.rtvBuy)
    RTextView rtvBuy;
    @Bind(R.id.tvBuyTypeDes)
    TextView tvBuyTypeDes;
    @Bind(R.id.ivWeixin)
    ImageView ivWeixin;
    @Bind(R.id.rlBuyTypeWeixin)
    RelativeLayout rlBuyTypeWeixin;
    @Bind(R.id.ivZhifubao)
    ImageView ivZhifubao;
    @Bind(R.id.rlBuyTypeZhifubao)
    RelativeLayout rlBuyTypeZhifubao;
    /**
     * Assigned in onInitData and null before that. handleClick dereferences it for every listed id
     * except vBackTouchBound.
     */
    private SkuSetConfirmPresenter presenter;

    static {
        // Runs when the class loads, before any instance exists, so onViewClickedStaticPart is
        // already set for the first click.
        initStaticParts();
    }

    private static void initStaticParts() {
        // The file name and class given here are recorded in the static part as the source
        // location of the join point.
        Factory factory = new Factory("SkuSetConfirmActivity.java", SkuSetConfirmActivity.class);
        // Describes the execution of onViewClicked, which takes one View named view and returns
        // void. This descriptor is what each JoinPoint built in onViewClicked reports.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.calsazo.calsazo.view.activity.poem.SkuSetConfirmActivity",
                "android.view.View", "view", "", "void"), 110);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind finds every @Bind view by id in this activity and throws if a required one is
        // missing, so it must run once the content view holding them is in place.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setle_confirm;
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        // The presenter receives the display presenter and this activity as its view, so its later
        // setter calls land on the methods below.
        presenter = new SkuSetConfirmPresenter(getDisplayPresenter(), this);
        // init gets the launch Intent, so anything it reads from extras comes from whoever started
        // this activity.
        presenter.init(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground, not only after creation, so the bottom bar
        // call is reapplied each time.
        updateBottomBar(false);
    }

    // The click is routed through the single-click aspect, which then runs handleClick.
    @OnClick({R.id.vBackTouchBound, R.id.rtvBuy, R.id.tvMore, R.id.rlBuyTypeWeixin, R.id.rlBuyTypeZhifubao})
    public void onViewClicked(View view) {
        // The try lets any Throwable from the call chain, checked or not, leave through rethrow
        // without wrapping.
        try {
            // this is passed both as the executing object and as the target, and view is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            // The order is activity, view, join point, which matches the parameters of
            // handleClick. The join point must sit in the last slot.
            Object[] args = {this, view, joinPoint};
            // linkClosureAndJoinPoint takes the join point from the last slot of args and returns
            // a ProceedingJoinPoint tied to this closure, and that is what clickAspect.a receives.
            clickAspect.a(new SkuSetConfirmActivityClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally. The throw here only lets the statement end the
            // method.
            throw rethrow(throwable);
        }
    }

    /**
     * Takes the activity as a parameter instead of using this, and reaches the presenter through
     * it. An id not listed in the switch does nothing.
     */
    static final void handleClick(SkuSetConfirmActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.vBackTouchBound:
                // Finishing needs no presenter, so this case works even before onInitData has run.
                activity.finish();
                break;
            case R.id.rtvBuy:
                activity.presenter.buy();
                break;
            case R.id.rlBuyTypeWeixin:
                // For example, tapping rlBuyTypeWeixin calls selectType(true), while the
                // rlBuyTypeZhifubao row below calls selectType(false).
                activity.presenter.selectType(true);
                break;
            case R.id.rlBuyTypeZhifubao:
                activity.presenter.selectType(false);
                break;
            case R.id.tvMore:
                activity.presenter.more();
                break;
        }
    }

    @Override
    public void setPayTypeWx(boolean isWeixin) {
        // The two icons are always opposite. With isWeixin false, ivWeixin gets the normal image
        // and ivZhifubao the selected one; with true it is the reverse.
        ivWeixin.setImageResource(isWeixin ? R.drawable.icon_selected_preview : R.drawable.icon_normal_preview);
        ivZhifubao.setImageResource(!isWeixin ? R.drawable.icon_selected_preview : R.drawable.icon_normal_preview);
    }

    @Override
    public void setPackName(String courseName) {
        tvSetName.setText(courseName);
    }

    @Override
    public void setCourseCount(String courseTitle) {
        tvSubTitle.setText(courseTitle);
    }

    @Override
    public void setFirstCourse(String url, String text1, String text2, String price, boolean isBuy) {
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(url).into(rivGoodsPic1);
        tvGoodsName1.setText(text1);
        tvGoodsDes1.setText(text2);
        // Both branches set both the text and the selected flag, so each call fully overwrites
        // what an earlier call left on the price chip.
        if (isBuy) {
            rtvGoodsPrice1.setText("您已购买");
            rtvGoodsPrice1.setSelected(true);
        } else {
            // The text is the ¥ sign followed by the price passed through appendScaled with factor
            // 1.5f. price stays a string and is not parsed here.
            rtvGoodsPrice1.setText(PriceFormatter.create().append("¥").appendScaled(1.5f, price).build());
            rtvGoodsPrice1.setSelected(false);
        }
    }

    @Override
    public void setSecondCourse(String url, String text3, String text4, String price, boolean isBuy) {
        // This mirrors setFirstCourse for the second card, including the same two price branches.
        Glide.with(this).load(url).into(rivGoodsPic2);
        tvGoodsName2.setText(text3);
        tvGoodsDes2.setText(text4);
        if (isBuy) {
            rtvGoodsPrice2.setText("您已购买");
            rtvGoodsPrice2.setSelected(true);
        } else {
            rtvGoodsPrice2.setText(PriceFormatter.create().append("¥").appendScaled(1.5f, price).build());
            rtvGoodsPrice2.setSelected(false);
        }
    }

    @Override
    public void setViewAllText(String more) {
        tvMore.setText(more);
    }

    @Override
    public void setPriceDetail(String classPrice, String classSavePrice, String payPrice) {
        // All three values are shown exactly as given, with none of the ¥ formatting used for the
        // course prices.
        tvClassPrice.setText(classPrice);
        tvClassSavePrice.setText(classSavePrice);
        tvPayPrice.setText(payPrice);
    }

    @Override
    public void setSaveMoney(String offText, String offSave) {
        // offText goes into tvOffPrice, and offSave is formatted like the course prices into
        // tvTotalPrice.
        tvOffPrice.setText(offText);
        tvTotalPrice.setText(PriceFormatter.create().append("¥").appendScaled(1.5f, offSave).build());
    }

    @Override
    public void setPayButtonText(String price) {
        // The whole button label comes from the caller, and nothing is added here.
        rtvBuy.setText(price);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, is thrown as
     * is. The declared RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
