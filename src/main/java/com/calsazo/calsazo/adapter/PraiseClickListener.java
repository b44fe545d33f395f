/*
 * Turns a tap on a praise control into a praise request for one of three row kinds, chosen by
 * which constructor built the listener. onClick tries the MyDubListItemAdapter path, then the
 * ArticleListAdapter path, and otherwise sends a dub record praise. Each path checks the network,
 * shows a loading dialog and calls the owning adapter's model. The dub record path hands this
 * listener to PraiseCallback, which reads its adapter, item, holder and position; the my-dub path
 * finishes in an inline callback. The article path wraps itself, the view and a join point built
 * at class load, then reports the click to Sensors Data.
 */
package com.calsazo.calsazo.adapter;

import android.view.View;

import com.calsazo.calsazo.model.bean.dub.MyDubRecordListItem;
import com.calsazo.calsazo.util.NetworkAndTextUtils;
import com.calsazo.calsazo.model.bean.dub.MyDubListItemBean;
import com.calsazo.calsazo.model.ResultCallback;
import com.calsazo.calsazo.network.NetworkMgr;
import com.calsazo.calsazo.util.ToastUtil;
import java.util.Map;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calsazo.calsazo.model.bean.ArticleInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toggles praise for one record row; the callback reads adapter, item, holder and position from
 * this listener.
 * Also built for MyDubListItemAdapter and ArticleListAdapter rows; each click does what that
 * adapter's row needs.
 */
class PraiseClickListener implements View.OnClickListener {
    DubMineItemListAdapter adapter;
    MyDubRecordListItem item;
    DubMineItemListAdapter.ViewHolder holder;
    /**
     * Shared by the dub and my-dub paths; their callbacks pass it to notifyItemChanged.
     */
    int position;

    PraiseClickListener(DubMineItemListAdapter adapter, MyDubRecordListItem item, DubMineItemListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only the dub record constructor leaves both myDubAdapter and articleAdapter null, so
        // only that listener falls through to the code below.
        if (myDubAdapter != null) {
            onMyDubClick(v);
            return;
        }
        if (articleAdapter != null) {
            onArticleClick(v);
            return;
        }
        if (NetworkAndTextUtils.checkNetworkAndNotify(adapter.presenter.getContext())) {
            final int itemState = item.getUserState();
            // States 0 and 1 are ignored silently, before any loading dialog appears, so there is
            // nothing to dismiss.
            if (itemState == 0 || itemState == 1) {
                return;
            }
            adapter.presenter.getBaseActivity().showLoading("数据提交中...");
            // The request carries the wanted new state, so tapping an unpraised item sends true.
            final boolean praised = !item.isPraised();
            adapter.dubModel.praiseDubRecord(item.getDubMemberId(), praised, new PraiseCallback(PraiseClickListener.this, praised));
        }
    }

    MyDubListItemAdapter myDubAdapter;
    MyDubListItemBean bean;
    MyDubListItemAdapter.ViewHolder myDubHolder;

    PraiseClickListener(MyDubListItemAdapter myDubAdapter, MyDubListItemBean bean, MyDubListItemAdapter.ViewHolder myDubHolder, int position) {
        this.myDubAdapter = myDubAdapter;
        this.bean = bean;
        this.myDubHolder = myDubHolder;
        this.position = position;
    }

    /**
     * Returns with no dialog shown when the network check fails or the bean cannot be played.
     */
    private void onMyDubClick(View v) {
        if (!NetworkAndTextUtils.checkNetworkAndNotify(myDubAdapter.displayPresenter.getContext())) {
            return;
        }
        if (!bean.isCanPlay()) return;
        myDubAdapter.displayPresenter.getBaseActivity().showLoading("数据提交中...");
        final boolean praised = !bean.isPraised();
        myDubAdapter.dubModel.praiseDubRecord(bean.getDubMemberId(), praised,
                new ResultCallback<Map>() {
                    @Override
                    public void onSuccess(Map map) {
                        if (map != null) {
                            // Code 0 updates the bean's praised flag and count (for example 2
                            // becomes 3 on praise) and rebinds the row. Unlike the dub record
                            // path, no praise-change event is sent. Any other code shows msg.
                            double code = (double) map.get("code");
                            String msg = (String) map.get("msg");
                            if (code == 0) {
                                if (praised) {
                                    //开始动画
                                    myDubHolder.lavPraise.playAnimation();
                                    // Flags the adapter after a successful praise, as the dub
                                    // record path does with needPraiseAnim.
                                    myDubAdapter.playPraiseAnimation = true;
                                }
                                bean.setPraised(praised);
                                bean.setPraiseNum(praised ? bean.getPraiseNum() + 1 : bean.getPraiseNum() - 1);
                                if (bean.getPraiseNum() <= 0) {
                                    myDubHolder.tvZanNum.setVisibility(View.INVISIBLE);
                                } else {
                                    myDubHolder.tvZanNum.setVisibility(View.VISIBLE);
                                }
                                myDubAdapter.notifyItemChanged(position);
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        }
                        myDubAdapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        myDubAdapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(NetworkMgr.ErrorInfo errorInfo) {
                        myDubAdapter.displayPresenter.getBaseActivity().dismissLoadingDialog();
                        if (errorInfo.code == 401) {
                            myDubAdapter.displayPresenter.toLogin(true);
                        }
                    }
                });
    }

    /**
     * Declared with = null before the static block, which runs later in source order and stores
     * the real value.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    ArticleListAdapter articleAdapter;
    ArticleInfo article;

    static {
        initStaticParts();
    }

    /**
     * Runs once at class load. Every article click passes this static part to Factory.makeJP.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ArticleListStyle1AndStyle2Adapter.java", PraiseClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.calsazo.calsazo.adapter.ArticleListStyle1AndStyle2Adapter$2",
                        "android.view.View", "v", "", "void"), 186);
    }

    PraiseClickListener(ArticleListAdapter articleAdapter, ArticleInfo article, int position){
        this.articleAdapter = articleAdapter;
        this.article = article;
        this.position = position;
    }

    /**
     * Needs both a network connection and an article. A saving dialog is shown first, and
     * ArticleListPraiseCallback must dismiss it on every path. The current praised state is sent so the model
     * can toggle it.
     */
    static final void onClickBody(PraiseClickListener listener, View v, JoinPoint joinPoint) {
            if(NetworkAndTextUtils.checkNetworkAndNotify(listener.articleAdapter.presenter.getContext())
                && listener.article != null) {
                listener.articleAdapter.presenter.getBaseActivity().showLoading("数据提交中...");
                listener.articleAdapter.model.praiseArticle(listener.article.getArticleId(), listener.article.isPraised(), new ArticleListPraiseCallback(listener));
            }

    }

    @SensorsDataInstrumented
    private void onArticleClick(View v){
        try {
            // 点击逻辑经切面包装后执行，随后上报点击埋点
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            cn.leo.click.d clickAspect = cn.leo.click.d.d();
            Object[] args = {this, v, joinPoint};
            clickAspect.a(new PraiseClickAdvice(args).linkClosureAndJoinPoint(69648));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast is erased at runtime, so any Throwable, checked or not, leaves unchanged. Returning
     * RuntimeException lets onArticleClick write throw rethrow(thrown).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
