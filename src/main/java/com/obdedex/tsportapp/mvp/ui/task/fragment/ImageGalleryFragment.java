/*
 * Shows task images in a horizontal thumbnail strip and a zoomable pager that stay on the same
 * index, and loads them in pages around a starting item. initData connects both pull-to-refresh
 * layouts to this fragment and starts the first load through onLeftRefreshing. Left and right
 * pulls fill the shared galleryReqBean and send it. handleGetTaskMissionsBySlide merges each
 * response into both adapters, shifts currentPosition, and updates the indicator and the
 * right-corner action. The first response replaces the data; each later one is trimmed by
 * filterDatas and then prepended or appended according to isRefresh. showRightEasyPopup opens a
 * sheet that can mark the current item disabled through the presenter, whose result comes back in
 * handleDisableMission, or open the item's link.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.ybq.android.spinkit.SpinKitView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerImageGalleryComponent;
import com.obdedex.tsportapp.di.module.ImageGalleryModule;
import com.obdedex.tsportapp.mvp.contract.ImageGalleryContract;
import com.obdedex.tsportapp.mvp.model.entity.TaskDealBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskFeedBackGalleryReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BasePagerResult;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.event.DisableMissionEvent;
import com.obdedex.tsportapp.mvp.presenter.ImageGalleryPresenter;
import com.obdedex.tsportapp.mvp.tools.WebFileUtil;
import com.obdedex.tsportapp.mvp.ui.task.activity.ImageGalleryActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.ImageGalleryAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.HorizontalRefreshHeader;
import com.obdedex.tsportapp.mvp.ui.widget.PhotoViewPager;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.config.SingleConfig;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;
import xiao.free.horizontalrefreshlayout.RefreshCallBack;

/**
 * Acts as the MVP view, as the refresh callback of both horizontal layouts and as the thumbnail
 * click listener, so every user action ends up in the methods below.
 */
public class ImageGalleryFragment extends HBaseFragment<ImageGalleryPresenter> implements ImageGalleryContract.View, RefreshCallBack, ImageGalleryAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    HorizontalRefreshLayout refreshLayout;
    private ImageGalleryAdapter imageGalleryAdapter;
    private PhotoViewAdapter photoViewAdapter;
    private PhotoViewAttacher mAttacher;
    @BindView(R.id.viewPage)
    PhotoViewPager viewPager;
    @BindView(R.id.viwwPageRefreshLayout)
    HorizontalRefreshLayout viwwPageRefreshLayout;
    /**
     * Index of the displayed item, shared by the pager, the thumbnail selection, the indicator,
     * the popup and the disable handler; it must be shifted whenever items are inserted before it.
     */
    private int currentPosition = 0;
    private int position = 0;
    /**
     * Direction of the pending slide request: true for a left pull (prepend) and false for a right
     * pull (append); the response handler reads it to decide where the page goes.
     */
    private boolean isRefresh = true;
    /**
     * Popup width; initData replaces it with the real screen width, so 720 applies only if the
     * popup were built before that.
     */
    private int width = 720;
    private EasyPopup taskOperaEasyPopup;
    /**
     * Request parameters that every slide request reuses and changes; built in initBundle.
     */
    private TaskFeedBackGalleryReqBean galleryReqBean = null;
    /**
     * Anchor id for the next request; after the first load it is overwritten with the id of the
     * first or last loaded item, and 0 means there is no preferred starting image.
     */
    private long gallery_img_start_id = -1l; //首次进入，显示图片id
    /**
     * Flag from the arguments; when nonzero it allows the mark-useless action, together with each
     * item's own enabled flag.
     */
    private int enabled = 0;
    /**
     * Becomes false only after a successful non-empty response, so a failed or empty first load is
     * repeated as a bidirectional request on the next left pull.
     */
    private boolean is_the_first_time_refresh_left = true; //初次向左滑加载更多
    private static final String REQ_DATA_Direction_left = "-1"; //左
    private static final String REQ_DATA_Direction_right = "1"; //右
    private static final String REQ_DATA_Direction_double = "0"; //双向
    /**
     * Mode switch: "commonContact" limits the right-corner action to items with a link and hides
     * the disable option.
     */
    private String from = "";
    /**
     * Total count reported by the server, shown as the indicator's denominator; it is not the
     * number of items loaded.
     */
    private int totalNum;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;

    public ImageGalleryFragment() {
    }

    /**
     * Writes the arguments that initBundle reads back under the same keys; a null enabled is
     * stored as 0, which hides the disable option.
     */
    public static ImageGalleryFragment newInstance(long task_id,
                                                   long department_id, Integer enabled, long mission_id, String from) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("task_id", task_id);
        bundle.putLong("department_id", department_id);
        bundle.putInt("enabled", enabled == null ? 0 : enabled);
        bundle.putLong("mission_id", mission_id);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerImageGalleryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .imageGalleryModule(new ImageGalleryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_gallery;
    }

    @Override
    public void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Rebuilds the request from the keys written by newInstance. A missing mission_id gives 0
        // and an explicit -1 is mapped to 0; both mean findDefaultPosition keeps the first item.
        // The request's own enabled value is fixed at 1 and its page size at 10, while the enabled
        // field kept here controls the UI.
        if (savedInstanceState != null) {
            galleryReqBean = new TaskFeedBackGalleryReqBean();
            galleryReqBean.setEnabled(1);
            galleryReqBean.setTask_id(savedInstanceState.getLong("task_id", -1l));
            galleryReqBean.setDepartment_id(savedInstanceState.getLong("department_id", -1l));
            gallery_img_start_id = savedInstanceState.getLong("mission_id", 0l);
            from = savedInstanceState.getString("from", "");
            if (gallery_img_start_id == -1l) {
                gallery_img_start_id = 0l;
            }
            galleryReqBean.setStart_id(gallery_img_start_id);
            galleryReqBean.setPage_count("10");
            enabled = savedInstanceState.getInt("enabled", 0);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The screen width becomes the width of the bottom popup.
        width = ScreenUtils.getScreenWidth(getActivity());

        // 0: left header, 1: right header
        refreshLayout.setRefreshCallback(this);
        refreshLayout.setRefreshHeader(new HorizontalRefreshHeader(mContext), 0);
        refreshLayout.setRefreshHeader(new HorizontalRefreshHeader(mContext), 1);
        // Both layouts use this fragment as callback, so a pull on the thumbnail strip or on the
        // full-size pager sends the same request.
        viwwPageRefreshLayout.setRefreshCallback(this);
        viwwPageRefreshLayout.setRefreshHeader(new HorizontalRefreshHeader(mContext), 0);
        viwwPageRefreshLayout.setRefreshHeader(new HorizontalRefreshHeader(mContext), 1);

        imageGalleryAdapter = new ImageGalleryAdapter(mContext);
        imageGalleryAdapter.setOnItemClickListener(this);
        LinearLayoutManager layout = new LinearLayoutManager(mContext);

        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(imageGalleryAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLongClickable(true);

        photoViewAdapter = new PhotoViewAdapter();
        viewPager.setAdapter(photoViewAdapter);
        // Keeps the rest of the screen in step with the pager: the strip selection, the
        // right-corner action, the indicator and the strip scroll.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The visibility rule below reduces to: show when the item has a link, or, outside
            // commonContact mode, when the fragment's enabled flag and the item's enabled flag are
            // both nonzero. For example, an item without a link, with fragment enabled 1 and item
            // enabled 0 (already marked), hides the action.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                imageGalleryAdapter.updateSelectedPosition(position);
                TaskDealBean tdb = (TaskDealBean) imageGalleryAdapter.getmData().get(currentPosition);
                if (!TextUtils.isEmpty(from) && from.equals("commonContact")) { //服务热线
                    if (tdb != null && !TextUtils.isEmpty(tdb.getUrl())) {  //判断图片是否存在链接
                        ((ImageGalleryActivity) mContext).showRight();
                    } else {
                        ((ImageGalleryActivity) mContext).hideRight();
                    }
                } else { //任务处理
                    if (tdb != null && (!TextUtils.isEmpty(tdb.getUrl()) || enabled != 0) //图片可标记无用和存在链接
                            && (!TextUtils.isEmpty(tdb.getUrl()) || tdb.getEnabled() != 0)) {
                        ((ImageGalleryActivity) mContext).showRight();
                    } else {
                        ((ImageGalleryActivity) mContext).hideRight();
                    }
                }
                updateIndicator(tdb, currentPosition, totalNum);//更新指示器
                recyclerView.scrollToPosition(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps two pages built on each side, so neighbouring images load ahead of time.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(currentPosition);

        // First load: the first-time flag is still set, so this sends a bidirectional request
        // around the start id.
        onLeftRefreshing();
    }

    /**
     * 更新指示器
     *
     * @param taskDealBean
     */
    private void updateIndicator(TaskDealBean taskDealBean, int currentPos, int totalSize) {
        // Builds "creator  department  (n/total)". The creator uses the real name and falls back
        // to the login name only when the real name is null. n is one-based, so position 0 with a
        // total of 25 shows "(1/25)".
        String text = "";
        text += (taskDealBean.getCreate_user() != null ? (taskDealBean.getCreate_user().getReal_name() == null ? taskDealBean.getCreate_user().getLogin_name() : taskDealBean.getCreate_user().getReal_name() + "") : "");
        text += "  ";
        text += (taskDealBean.getCreate_department() != null ? taskDealBean.getCreate_department().getName() : "");
        text += "  ";
        text += "(" + (currentPos + 1) + "/" + totalSize + ")";
        tv_indicator.setText(text);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onLeftRefreshing() {
        // Set before the request is sent because the response handler reads it when the result
        // arrives.
        isRefresh = true;
        // After the first load, the anchor becomes the id of the first loaded item and direction
        // "-1" asks for items before it. The first call instead keeps the initial start id and
        // uses direction "0" to fetch around it.
        if (!is_the_first_time_refresh_left) {//如果是初次滑动，不用按方向区别类型
            gallery_img_start_id = getStartIdDirection(true);
        }
        if (is_the_first_time_refresh_left) {
            galleryReqBean.setPage_count("10");
            galleryReqBean.setDirection(REQ_DATA_Direction_double);
            galleryReqBean.setStart_id(gallery_img_start_id);
        } else {
            galleryReqBean.setPage_count("10");
            galleryReqBean.setStart_id(gallery_img_start_id);
            galleryReqBean.setDirection(REQ_DATA_Direction_left);
        }
        Log.i("ImageGallery", "galleryReq bean=" + galleryReqBean.toString());
        mPresenter.getTaskMissionsBySlide(mContext, galleryReqBean);
    }

    @Override
    public void onRightRefreshing() {
        isRefresh = false;
        // The anchor is the id of the last loaded item, or -1 when nothing is loaded yet, and
        // direction "1" asks for items after it.
        gallery_img_start_id = getStartIdDirection(false);
        galleryReqBean.setPage_count("10");
        galleryReqBean.setStart_id(gallery_img_start_id);
        galleryReqBean.setDirection(REQ_DATA_Direction_right);
        mPresenter.getTaskMissionsBySlide(mContext, galleryReqBean);
    }

    /**
     * Reads the id of the first item (left) or the last item (right) of the thumbnail adapter's
     * list; returns -1 when that list is null or empty.
     */
    private long getStartIdDirection(boolean isLeft) {
        long longValue = -1l;
        List<Object> mData = imageGalleryAdapter.getmData();
        if (mData != null && mData.size() != 0) {
            TaskDealBean taskDealBean = (TaskDealBean) (isLeft ? mData.get(0) : mData.get(mData.size() - 1));
            longValue = taskDealBean.getId();
        }
        return longValue;
    }


    /**
     * 接口回调，处理图片item点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        // Tapping a thumbnail moves the pager; the pager's page listener then updates the
        // selection, the indicator and the strip.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void handleGetTaskMissionsBySlide(BasePagerResult<List<TaskDealBean>> baseResult) {
        // Both layouts are closed on every response, failures included, since either one may have
        // started the request.
        refreshLayout.onRefreshComplete();
        viwwPageRefreshLayout.onRefreshComplete();
        if (baseResult != null && baseResult.isSuccess()) {
            List<TaskDealBean> mTempDatas = baseResult.getData();
            // Only later pages are trimmed; the first response is used whole, so
            // findDefaultPosition searches all of it for the start item.
            if (!is_the_first_time_refresh_left) {
                // The trim changes the response list in place, so the adapters below receive the
                // shortened list; a page of one item becomes empty and ends in the no-more toast.
                filterDatas(mTempDatas, isRefresh);
            }
            if (mTempDatas != null && mTempDatas.size() > 0) {
                if (isRefresh) { //刷新，拉取更多，插在前面，每页条目加1
                    if (is_the_first_time_refresh_left) { //设置为否
                        imageGalleryAdapter.setmData(mTempDatas);
                        photoViewAdapter.setData(mTempDatas);
                        // findDefaultPosition returns 0 both for a match at index 0 and for no
                        // match, so only a positive result moves the pager.
                        if (findDefaultPosition(mTempDatas, gallery_img_start_id) > 0) {
                            currentPosition = findDefaultPosition(mTempDatas, gallery_img_start_id);
                            viewPager.setCurrentItem(currentPosition);
                            recyclerView.scrollToPosition(currentPosition);
                        }
                        is_the_first_time_refresh_left = false;
                    } else {
                        // Prepended items push the visible item to the right, so currentPosition
                        // is shifted by the page size. For example, viewing index 3 and receiving
                        // 9 earlier items moves it to 12, which keeps the same image on screen.
                        imageGalleryAdapter.addDataByPullOritation(mTempDatas, true);
                        photoViewAdapter.addData(0, mTempDatas);
                        moveCurrentPosition(mTempDatas.size(), false, isRefresh);
                    }
                } else {//加载更多，插在后面
                    // Appended items leave the existing indices unchanged; moveCurrentPosition
                    // does nothing here because isRefresh is false.
                    imageGalleryAdapter.addDataByPullOritation(mTempDatas, false);
                    photoViewAdapter.addData(-1, mTempDatas);
                    moveCurrentPosition(mTempDatas.size(), false, isRefresh);
                }
                // Re-applies the index to both views after the data change; for a prepend, this is
                // what moves the pager to the shifted index.
                imageGalleryAdapter.updateSelectedPosition(currentPosition);
                viewPager.setCurrentItem(currentPosition);
                totalNum = baseResult.getTotal_count();
                updateIndicator((TaskDealBean) imageGalleryAdapter.getmData().get(currentPosition), currentPosition, totalNum);
                // Same visibility rule as in onPageSelected, applied to the item now shown.
                if (imageGalleryAdapter.getmData() != null && imageGalleryAdapter.getmData().size() > 0 && imageGalleryAdapter.getmData().get(currentPosition) != null) {
                    TaskDealBean tdb = (TaskDealBean) imageGalleryAdapter.getmData().get(currentPosition);
                    if (!TextUtils.isEmpty(from) && from.equals("commonContact")) { //服务热线
                        if (tdb != null && !TextUtils.isEmpty(tdb.getUrl())) {  //判断图片是否存在链接
                            ((ImageGalleryActivity) mContext).showRight();
                        } else {
                            ((ImageGalleryActivity) mContext).hideRight();
                        }
                    } else { //任务处理
                        if (tdb != null && (!TextUtils.isEmpty(tdb.getUrl()) || enabled != 0) //图片可标记无用和存在链接
                                && (!TextUtils.isEmpty(tdb.getUrl()) || tdb.getEnabled() != 0)) {
                            ((ImageGalleryActivity) mContext).showRight();
                        } else {
                            ((ImageGalleryActivity) mContext).hideRight();
                        }
                    }
                }
            } else {
                // Reached when the request succeeds but no items are left after trimming.
                HToast.showShort("没有更多啦");
            }
        }
    }

    /**
     * 每次刷新，滑动数据集后，更新viewpage的
     * position
     *
     * @param newDatasSize
     * @param isFirstLoad
     * @param isRefresh
     */
    private void moveCurrentPosition(int newDatasSize, boolean isFirstLoad, boolean isRefresh) {
        //当前索引指向第一条，刷新出更多数据后，索引需要偏移一温
        if (!isFirstLoad && newDatasSize != 0 && isRefresh) {
            // Shifts the index only for a non-empty prepend; both callers pass false for
            // isFirstLoad, so that argument never blocks the shift here.
            currentPosition += newDatasSize;
        }
    }

    /**
     * determine start pos
     *
     * @param first_start_id
     * @param firstResultList
     * @return
     */
    private int findDefaultPosition(List<TaskDealBean> firstResultList, long first_start_id) {
        // Returns the index of the first item whose id equals the start id. A start id of 0, a
        // null or empty list, or no match all return 0, meaning the first item. Items with a null
        // id are skipped.
        int pos = 0;
        if (first_start_id == 0 || firstResultList == null || firstResultList.size() == 0) {
            return 0;
        }
        for (TaskDealBean tdb : firstResultList) {
            if (tdb != null && tdb.getId() != null && (tdb.getId().longValue() == first_start_id)) {
                Timber.i("开始图片位置找到,pos==" + pos);
                return pos;
            }
            pos++;
        }
        return 0;
    }

    /**
     * 重新刷新时，将第一条或则最后一天过滤
     *
     * @param srcDatas
     * @param isRefresh
     */
    private static void filterDatas(List<TaskDealBean> srcDatas, boolean isRefresh) {
        // Drops the element at the end that borders the loaded list: the last one for a left pull,
        // the first one for a right pull. For a right pull returning [a, b, c], only [b, c] is
        // appended.
        if (srcDatas == null || srcDatas.size() == 0) {
            return;
        }
        int recSize = srcDatas.size();
        if (recSize > 0) {
            if (isRefresh)//往前刷，剔除最后一条
                srcDatas.remove(srcDatas.size() - 1);
            else
                srcDatas.remove(0);
        }
    }

    /**
     * 任务废弃后，通知任务处理列表更新
     *
     * @param baseResult
     */
    @Override
    public void handleDisableMission(BaseResult baseResult) {
        // Only a successful result changes anything; the posted event lets other screens that hold
        // the task list reload.
        if (baseResult != null && baseResult.isSuccess()) {
            //刷新TD界面数据
            EventBus.getDefault().post(new DisableMissionEvent());
            //图集界面图片条目上无用标记功能
            if ((photoViewAdapter.getData() != null) && (photoViewAdapter.getData().size() > 0) && (photoViewAdapter.getData().get(currentPosition) != null)) {
                //控制标记无用布局显示，刷新ViewPager
                TaskDealBean tdb = photoViewAdapter.getData().get(currentPosition);
                // Setting the flag to 0 makes instantiateItem show the useless mark, and
                // notifyDataSetChanged rebuilds the pages because getItemPosition returns
                // POSITION_NONE.
                tdb.setEnabled(0);
                // The item is now disabled, so the visibility rule leaves only the link case, and
                // the action depends on the URL alone.
                photoViewAdapter.notifyDataSetChanged();
                //判断图片详情是否含有链接,只有含有链接才显示右上角详情功能
                if (TextUtils.isEmpty(tdb.getUrl())) {
                    ((ImageGalleryActivity) mContext).hideRight();
                } else {
                    ((ImageGalleryActivity) mContext).showRight();
                }
            }
        }
    }


    /**
     * 图片长按弹出框
     */
    private void initRightEasyPopup(int position) {
        // A negative index has no item to act on.
        if (position < 0) {
            return;
        }
        // The popup is built once and reused; its listeners are reassigned on every call below, so
        // they capture the item at the given position.
        if (taskOperaEasyPopup == null) {
            taskOperaEasyPopup = new EasyPopup(getActivity())
                    .setContentView(R.layout.layout_right_pop2)
                    .setWidth(width)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
        }

        TextView tvDisable = (TextView) taskOperaEasyPopup.getView(R.id.tvDisable);
        TextView tvPicLink = (TextView) taskOperaEasyPopup.getView(R.id.tvPicLink);
        TextView tvCancel = (TextView) taskOperaEasyPopup.getView(R.id.tvCancel);
        View vDivider1 = taskOperaEasyPopup.getView(R.id.vDivider1);
        View vDivider2 = taskOperaEasyPopup.getView(R.id.vDivider2);
        final TaskDealBean tdb = (TaskDealBean) imageGalleryAdapter.getmData().get(position);
        // The link row is hidden for an item whose URL is empty.
        if (tdb != null && (TextUtils.isEmpty(tdb.getUrl()))) {
            tvPicLink.setVisibility(View.GONE);
            vDivider2.setVisibility(View.GONE);
        } else {
            tvPicLink.setVisibility(View.VISIBLE);
            vDivider2.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(from) || !from.equals("commonContact")) {
            // The disable row appears only outside commonContact mode, when the fragment's enabled
            // flag is nonzero and the item is not already marked; a null item also passes.
            if (enabled != 0 && (tdb == null || tdb.getEnabled() != 0)) {
                tvDisable.setVisibility(View.VISIBLE);
                vDivider1.setVisibility(View.VISIBLE);
            } else {
                tvDisable.setVisibility(View.GONE);
                vDivider1.setVisibility(View.GONE);
            }
        } else {
            tvDisable.setVisibility(View.GONE);
            vDivider1.setVisibility(View.GONE);
        }
        tvDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskOperaEasyPopup.dismiss();
                // Marking cannot be undone, so it goes through a confirmation dialog. On confirm,
                // the presenter disables the item by id, and the result comes back through
                // handleDisableMission.
                final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                confirmDialog.setDigViewTxt("提示", "标记后不可更改，是否确认？",
                        "确认", "取消");
                confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                    @Override
                    public void onSure() {
                        if (tdb != null) {
                            mPresenter.disableMission(mContext, tdb.getId());
                        }
                    }

                    @Override
                    public void onCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();


            }
        });

        tvPicLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskOperaEasyPopup.dismiss();
                if (tdb != null && !TextUtils.isEmpty(tdb.getUrl())) {
                    go2WebActivity(tdb.getUrl());
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskOperaEasyPopup.dismiss();
            }
        });
    }

    /**
     * 显示在右上角的下拉框
     *
     * @param view
     */
    public void showRightEasyPopup(View view) {
        //图集界面显示右上角标题
        ((ImageGalleryActivity) mContext).showRight();
        // Rebuilds the popup rows for the current item before showing the popup at the bottom of
        // the given view's window.
        initRightEasyPopup(currentPosition);
        taskOperaEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    //调转到内置webview
    private void go2WebActivity(String link) {
        // Opens the in-app web page registered under this route and passes the link as the "link"
        // extra.
        ARouter.getInstance()
                .build("/task/appWapActivity")
                .withString("link", link)
                .navigation(mContext);
    }

    /**
     * 内部类 图片缩放主界面用的Adapter
     */
    class PhotoViewAdapter extends PagerAdapter {
        /**
         * Pager data. The response handler applies the same replacement, front insertion or back
         * insertion here as in the thumbnail adapter, so one index names the same item in both.
         */
        protected List<TaskDealBean> mData = new ArrayList<>();

        public void setData(List<TaskDealBean> list) {
            if (list != null && list.size() >= 0) {

            }
            // Replaces the whole list and rebuilds the pages.
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * A non-negative pos inserts the items at that index (0 for a prepend); a negative pos
         * appends them. Null or empty input leaves the data and the pages untouched.
         */
        public void addData(int pos, List<TaskDealBean> newDatas) {
            if (newDatas == null || newDatas.size() == 0) return;
            if (pos >= 0) {
                mData.addAll(pos, newDatas);
            } else {
                mData.addAll(newDatas);
            }
            notifyDataSetChanged();
        }

        public List<TaskDealBean> getData() {
            return mData;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(getActivity(), R.layout.item_photo_view, null);
            final PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.photoView);
            ImageView iv_useless_flag = (ImageView) view.findViewById(R.id.iv_useless_flag);
            final SpinKitView spinKitView = (SpinKitView) view.findViewById(R.id.spinKitView);
            // Each page shows the useless mark when the item's enabled flag is 0.
            TaskDealBean tb = mData.get(position);
            if (tb != null && tb.getEnabled() == 0) {
                iv_useless_flag.setVisibility(View.VISIBLE);
            } else {
                iv_useless_flag.setVisibility(View.GONE);
            }

            String url = null;
            //对url结构进行调用处理：如果来自网络，则显示进度条
            url = WebFileUtil.addFilePrefix(tb.getImage_path());
            // Network URLs show a spinner until the loader reports success or failure; other paths
            // load without a spinner. Both cases show the failure image on error.
            if (url.startsWith("http")) {
                spinKitView.setVisibility(View.VISIBLE);
                if (tb != null) {
                    ImageLoader.with(mContext)
                            .url(url)
                            .listener(new SingleConfig.RequestListener() {
                                @Override
                                public void onSuccess() {
                                    spinKitView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onFail() {
                                    spinKitView.setVisibility(View.GONE);
                                }
                            })
                            .scale(2)
                            .error(R.mipmap.ic_load_failed_big)
                            .into(mPhotoView);
                }
            } else {
                if (tb != null) {
                    ImageLoader.with(mContext)
                            .url(url)
                            .scale(2)
                            .error(R.mipmap.ic_load_failed_big)
                            .into(mPhotoView);
                }

            }
            // The view itself serves as the page key, which isViewFromObject compares by identity.
            container.addView(view);
            mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {

                }
            });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((View) object));
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged.
            // Without it, the pages already built would not be replaced to show prepended items or
            // a new useless mark.
            return POSITION_NONE;
        }
    }

}
