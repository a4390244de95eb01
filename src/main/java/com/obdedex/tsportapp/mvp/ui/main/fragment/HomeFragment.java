/*
 * Drives the home screen: a refreshable, pageable task list topped by header views that show a
 * looping carousel of ring statistics, an optional pair of arc charts, and a reminder header.
 * initData builds the headers and calls autoRefresh, which reaches onRefresh and
 * realRefreashCallData; that asks the presenter for home page data and one page of tasks, and
 * results return through handleHomePage and handleTaskList. The role held by
 * WEApplication.instance chooses the list adapter, which headers exist, and which request fields
 * are set. A reminder runs from a handler message through taskPrepare and handleTaskPrepare to the
 * notify-way popup, then sendTaskRemind and handleTaskRemind. Shared state across these steps
 * includes mPage, dispatched_taskses, reqTaskParamBean, tb and remaining_sms_count.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerHomeComponent;
import com.obdedex.tsportapp.di.module.HomeModule;
import com.obdedex.tsportapp.mvp.contract.HomeContract;
import com.obdedex.tsportapp.mvp.model.entity.IndexTaskBean;
import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.HomePageBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskRemindBean;
import com.obdedex.tsportapp.mvp.model.entity.realext.HomePageResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.model.event.AutoProcessSuccessEvent;
import com.obdedex.tsportapp.mvp.model.event.TaskProcessEvent;
import com.obdedex.tsportapp.mvp.presenter.HomePresenter;
import com.obdedex.tsportapp.mvp.tools.ArcViewTools;
import com.obdedex.tsportapp.mvp.tools.DensityUtil;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.ui.task.adapter.BannerViewPagerAdapter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.LowestTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TopHomeAdminTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.update.UpdateApkVerUtil;
import com.obdedex.tsportapp.mvp.ui.widget.ArcView;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.xinhuamm.xinhuasdk.widget.EmptyLayout;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;
import com.zyyoona7.lib.EasyPopup;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Implements the contract's view callbacks that the injected presenter calls; mAdapter,
 * mRefreshLayout, mRecyclerView, mPage, mContext and mPresenter are not declared here, so they
 * come from HBaseRecyclerViewFragment.
 */
public class HomeFragment extends HBaseRecyclerViewFragment<HomePresenter> implements HomeContract.View, View.OnClickListener {

    /**
     * Bound by ButterKnife from the fragment layout, unlike the header widgets below, which are
     * looked up by hand in their inflated headers.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Tapping this icon asks for camera permission and then opens the scan route, as handled in
     * onClick.
     */
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * Lives inside header1, not the fragment layout, and is assigned in initTop3CircleDatas before
     * any data binding uses it.
     */
    ViewPager viewPager;
    private LinearLayout ll_viewpager_root;
    private ImageView ivLeft;
    private TextView tvTitle;
    /**
     * Headers are added to the list adapter in the order header1, header2 (some roles only),
     * header3, so that is their order above the tasks.
     */
    private View header1;
    private View header2;
    private View header3;
    /**
     * Built once in initWidget and reused; each call of initTaskNotifyWayEasyPopup shows it again
     * and rebinds its listeners.
     */
    EasyPopup taskEasyPopup = null;
    /**
     * This field and the views through rl_chart_right are only assigned by initTask_arcView, so
     * they stay null for roles that never get header2; only code reached for those roles touches
     * them.
     */
    LinearLayout ll_btn_county_bg;
    RelativeLayout rl_title_city;
    RelativeLayout rl_title_county;
    TextView tv_task_left;
    TextView tv_task_right;
    ArcView arcView_left;
    TextView tv_total_tasks_left;
    ArcView arcView_right;
    TextView tv_total_tasks_right;
    EmptyLayout emptyLayout_left;
    EmptyLayout emptyLayout_right;
    private RelativeLayout rl_chart_left;
    private RelativeLayout rl_chart_right;
    /**
     * Footer shown when the first page of tasks is empty; created in initBottomEmptyLayout.
     */
    private EmptyLayout bottomEmptyLayout;
    /**
     * Tracks whether bottomEmptyLayout is attached, so handleTaskList adds it at most once and
     * only removes it when present.
     */
    private boolean hasAddBottomEmptyLayout=false;

    /**
     * The what value mHandler answers to; other message codes are ignored.
     */
    private final int MSG_WHAT_TASK_REMIND=1000;
    /**
     * Written by mHandler and read later by handleTaskPrepare, which needs the task id after the
     * network round trip.
     */
    private TaskRemindBean tb;//提醒按钮带来的任务参数
    /**
     * Starts at 100 and is replaced only when taskPrepare succeeds; offline, the popup shows this
     * last known value.
     */
    private int remaining_sms_count=100;//提醒短信剩余条数


    /**
     * False until the first onPause, so the first onResume after creation does not load again on
     * top of initData's autoRefresh.
     */
    private boolean isGoBackActive=false;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created as a field, so it is bound to the looper of the thread that constructs the fragment.
     * It is handed to the admin task list adapter in getRecyclerAdapter; a message with
     * MSG_WHAT_TASK_REMIND must carry a TaskRemindBean in obj, or the cast fails.
     */
    private  Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==MSG_WHAT_TASK_REMIND){
                tb= (TaskRemindBean) msg.obj;
                // Online, the popup is not opened here: taskPrepare fetches the SMS count and
                // handleTaskPrepare opens it. Offline, it opens at once with the stored count.
                if(NetworkUtil.getInstance().isNetwork()){
                    //请求短信剩余条数
                    mPresenter.taskPrepare(mContext,new ReqEmptyParamBean());
                }else {
                    initTaskNotifyWayEasyPopup(tb.getTaskId());
                }

            }
        }
    };



    /**
     * EventBus handler. The guards skip work when the fragment is detached or its refresh layout
     * does not exist yet; only the two low roles reload, through the same path as a pull to
     * refresh.
     */
    @Subscriber
    private void onTaskProcessEvent(TaskProcessEvent mEvent){
        if(getActivity()!=null&&mRefreshLayout!=null){
            if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()||UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER==WEApplication.instance.getRoleType()) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    /**
     * Same guard and role check as onTaskProcessEvent, triggered when an automatic processing
     * success event is posted.
     */
    @Subscriber
    private void onMessageEvent(AutoProcessSuccessEvent mEvent){
        if(getActivity()!=null&&mRefreshLayout!=null){
            if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()||UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER==WEApplication.instance.getRoleType()) {
                onRefresh(mRefreshLayout);
            }
        }
    }

    /**
     * Builds the Dagger component with a HomeModule holding this view; inject fills mPresenter,
     * which every request below goes through.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    /**
     * Runs before initData, which needs tvTitle and refreshLayout to be assigned here.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Lets onRefresh and onLoadmore below be driven by the list's refresh layout.
        setRecylerMode(RecyclerMode.BOTH);
        ivLeft=(ImageView)findViewById(R.id.iv_left_back);
        tvTitle=(TextView)findViewById(R.id.tv_toolbar_title);
        ivLeft.setVisibility(View.GONE);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);

        //初始化底部任务发布后的弹出表单
        taskEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_create_task_notify_way)
                .setWidth(ScreenUtils.getScreenWidth(getActivity()))
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.bottom_in_anim)
                .createPopup();
    }

    /**
     * Order matters: the page counter and task list must exist before autoRefresh can deliver
     * results, and the headers are added before data arrives so bind methods find their views.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("首页");
        ivRight.setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mPage=0;
        dispatched_taskses = new ArrayList<>();
        //界面初始化
        initTop3CircleDatas();
        // header2 and its fields exist only for these three roles, which is why bindTaskArcView is
        // called for the same set of roles.
        if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT ||
                WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT||
                WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR){
            initTask_arcView();
        }
        initListHeader_taskRemind();
        initBottomEmptyLayout();

        //上传个推客户端ID到服务器
        if(!TextUtils.isEmpty(DataHelper.getStringSF(mContext,"getuiCid",""))){
            mPresenter.geTuiTokenUpload(mContext);
        }
        //初始化刷新数据
        mRefreshLayout.autoRefresh();
        //检测版本更新
        mPresenter.versionCheck(mContext);
    }


    /**
     * On return from another screen, both requests are sent again so counts and list reflect
     * changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isGoBackActive){
            // While the application reports a push dialog on screen, this reload is skipped.
            if(!WEApplication.instance.isShowGtDialog()){//如果有推送对话框，禁用刷新回调数据
                realRefreashCallData();
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isGoBackActive=true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Minimum horizontal travel, in touch event coordinates, for a swipe on the carousel root to
     * change pages.
     */
    private static final int HORZONTAL_SCROLL_X_MIN = 20;
    /**
     * Start and latest touch points of the current gesture, shared by the touch listener set in
     * bindTop3CircleDatas.
     */
    float mPosX = 0;
    float mPosY = 0;
    float mCurPosX = 0;
    float mCurPosY = 0;

    /* 初始化顶部三个扇形环，viewpager和滑动监听等 */
    public void initTop3CircleDatas()
    {
        // Inflated with no parent; the layout parameters later cast to LinearLayout.LayoutParams
        // depend on the ViewPager's parent in that layout being a LinearLayout.
        header1= LayoutInflater.from(mContext).inflate(R.layout.recycerview_header_home_1,null);
        viewPager=(ViewPager)header1.findViewById(R.id.viewPager);
        ll_viewpager_root=(LinearLayout)header1.findViewById(R.id.ll_viewpager_root);
        mAdapter.addHeaderView(header1);
        //适配分辨率比较高的机型  避免顶部三环间距太乱
        float rate=(float)(DensityUtil.getScreenHeight(mContext))/(float)(DensityUtil.getScreenWidth(mContext));
        if(rate>1.8){
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)viewPager.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(mContext,125),0, DensityUtil.dip2px(mContext,125),0);
            viewPager.setLayoutParams(params);
        }

    }


    /* 初始化领导或领导（带人）我的下级任务-任务中心的圆弧 */
    private void initTask_arcView(){
        // Only called for the two high roles and the area manager; every view stored below is used
        // by bindTaskArcView and onClick.
        header2= LayoutInflater.from(mContext).inflate(R.layout.recycerview_header_home_2,null);
        arcView_left=(ArcView)header2.findViewById(R.id.arcView_left);
        tv_total_tasks_left=(TextView)header2.findViewById(R.id.tv_total_tasks_left);
        arcView_right=(ArcView)header2.findViewById(R.id.arcView_right);
        tv_total_tasks_right=(TextView)header2.findViewById(R.id.tv_total_tasks_right);
        rl_title_city=(RelativeLayout)header2.findViewById(R.id.rl_title_city);
        rl_title_county=(RelativeLayout)header2.findViewById(R.id.rl_title_county);
        ll_btn_county_bg=(LinearLayout)header2.findViewById(R.id.ll_btn_county_bg);
        rl_chart_left=(RelativeLayout)header2.findViewById(R.id.rl_chart_left);
        rl_chart_right=(RelativeLayout)header2.findViewById(R.id.rl_chart_right);
        tv_task_left=(TextView)header2.findViewById(R.id.tv_task_left);
        tv_task_right=(TextView)header2.findViewById(R.id.tv_task_right);
        emptyLayout_left=(EmptyLayout)header2.findViewById(R.id.empty_layout_left);//空白占位图  提示数据加载中之类
        // Both empty layouts get the same placeholder image and no-data text; bindTaskArcView
        // decides which state they show.
        emptyLayout_left.setErrorImag(R.mipmap.ic_page_empty);//设置加载失败显示的view
        emptyLayout_left.setNoDataContent("暂无数据");
        emptyLayout_right=(EmptyLayout)header2.findViewById(R.id.empty_layout_right);//空白占位图  提示数据加载中之类
        emptyLayout_right.setErrorImag(R.mipmap.ic_page_empty);//设置加载失败显示的view
        emptyLayout_right.setNoDataContent("暂无数据");
        tv_task_left.setOnClickListener(this);
        tv_task_right.setOnClickListener(this);
        mAdapter.addHeaderView(header2);
    }

    /* 任务分配提醒header */
    private void initListHeader_taskRemind(){
        // Carries no data binding here; it is added so it sits between the charts and the task
        // items.
        header3= LayoutInflater.from(mContext).inflate(R.layout.recycerview_header_home_3,null);
        mAdapter.addHeaderView(header3);
    }

    /* 适配顶部三个扇形环，简洁的适配器设计 */
    private void bindTop3CircleDatas(final List<TaskStaticsBean> datas){
        if(datas==null||datas.size()==0){
            return;
        }
        final List<View> viewPagerItems=new ArrayList<>();
        for(final TaskStaticsBean taskStaticsBean:datas){
            View view= LayoutInflater.from(mContext).inflate(R.layout.viewpager_item_task,null);
            TextView tv_outer_ring=(TextView)view.findViewById(R.id.tv_outer_oval);
            TextView tv_inner_ring=(TextView)view.findViewById(R.id.tv_innter_oval);
            TextView tv_task_name=(TextView)view.findViewById(R.id.tv_task_name);
            // Type 1 uses the blue rings, type 2 red, and every other value purple.
            if(taskStaticsBean.getTaskType()==1){
                tv_outer_ring.setBackgroundResource(R.drawable.circle_outer_blue_ring);
                tv_inner_ring.setBackgroundResource(R.drawable.circle_inner_blue_full_oval);
            }else if(taskStaticsBean.getTaskType()==2){
                tv_outer_ring.setBackgroundResource(R.drawable.circle_outer_red_ring);
                tv_inner_ring.setBackgroundResource(R.drawable.circle_inner_red_full_oval);
            }else{ // 3 为集团    1 为普通任务  2位紧急任务 3 为集团任务
                tv_outer_ring.setBackgroundResource(R.drawable.circle_outer_purple_ring);
                tv_inner_ring.setBackgroundResource(R.drawable.circle_inner_purple_full_oval);
            }
            tv_task_name.setText(taskStaticsBean.getTaskName());
            String mStaticsData=taskStaticsBean.getStaticsData();
            // For "85%", length 3: characters 0 to 2 ("85") get 33dp and character 2 to 3 ("%")
            // gets 20dp. The small size goes to the last character, so the text must end with the
            // percent sign for the split to look right.
            if(mStaticsData!=null&&mStaticsData.contains("%")){
                SpannableStringBuilder builder=new SpannableStringBuilder(mStaticsData);
                //百分号前面的数字部分文字尺寸大些
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(33, true);
                builder.setSpan(sizeSpan1, 0, mStaticsData.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //百分号文字尺寸小些
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(20, true);
                builder.setSpan(sizeSpan2, mStaticsData.length()-1,mStaticsData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_inner_ring.setText(builder);
            }else {
                tv_inner_ring.setText(taskStaticsBean.getStaticsData());
            }
            viewPagerItems.add(view);
        }
        // The adapter receives both the page views and the data list; the views are also kept
        // locally so setTransText can restyle them by index.
        viewPager.setAdapter(new BannerViewPagerAdapter(viewPagerItems,datas));
        // Side pages are scaled down toward 0.76 of full size by the transformer.
        viewPager.setPageTransformer(true,new ScaleInTransformer(0.76f));
        // Keeps up to three pages on each side alive, so the restyled neighbour views are not
        // destroyed while visible.
        viewPager.setOffscreenPageLimit(3);
        // Starts with index 2 in the centre and styles indexes 1 and 3 as its neighbours.
        if(datas!=null&&datas.size()>=3){
            viewPager.setCurrentItem(2);//默认第三个居中首项
            setTransText(viewPagerItems,2,1,3);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The first and last pages act as turn-around points. With 5 pages, selecting 0 jumps
            // to 3 and styles 2, 3, 4; selecting 4 jumps to 1 and styles 0, 1, 2. The jump fires
            // onPageSelected again for the new position, which then lands in the last branch.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // 滑到首项时跳回倒数第二项，实现循环效果
                    viewPager.setCurrentItem(datas.size() - 2, false);
                    try {
                        setTransText(viewPagerItems,datas.size()-2,datas.size()-3,datas.size()-1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (position == datas.size() - 1) {
                    viewPager.setCurrentItem(1, false);
                    try {
                        setTransText(viewPagerItems,1,0,2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        setTransText(viewPagerItems,position,position-1,position+1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //根布局上的左右滑动用来切换ViewPager项
        ll_viewpager_root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPosX = event.getX();
                        mPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(mCurPosX - mPosX) > Math.abs(mCurPosY - mPosY)) {
                            if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > HORZONTAL_SCROLL_X_MIN)) {
                                //curPosX -posX > 0为右滑，否则为左滑(向右看为正方向)
                                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                            } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > HORZONTAL_SCROLL_X_MIN)) {
                                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                            }
                        }
                        break;
                    default:
                        break;
                }
                //这里不能返回false  否则会和 ViewPager 的触摸滑动事件冲突
                return true;
            }
        });

    }


    //设置中间项放大、旁边项缩小的效果
    private void setTransText(List<View> viewPagerItems,int centerPos,int leftPos,int RightPos) {
        try {
            //拿到中间项的两个TextView进行放大缩小处理
            TextView tvCenter= (TextView) viewPagerItems.get(centerPos).findViewById(R.id.tv_innter_oval);
            TextView tvCenterTip=(TextView)viewPagerItems.get(centerPos).findViewById(R.id.tv_task_name);
            //拿到两边项的两个TextView进行放大缩小处理
            TextView tvLeft= (TextView) viewPagerItems.get(leftPos).findViewById(R.id.tv_innter_oval);
            TextView tvLeftTip=(TextView)viewPagerItems.get(leftPos).findViewById(R.id.tv_task_name);
            //拿到两边项的两个TextView进行放大缩小处理
            TextView tvRight= (TextView) viewPagerItems.get(RightPos).findViewById(R.id.tv_innter_oval);
            TextView tvRightTip=(TextView)viewPagerItems.get(RightPos).findViewById(R.id.tv_task_name);
            if(tvCenter!=null){tvCenter.setTextSize(35);}
            if(tvCenterTip!=null){tvCenterTip.setTextSize(16);tvCenterTip.setTextColor(getResources().getColor(R.color.feige_black_dark));}
            if(tvLeft!=null){tvLeft.setTextSize(24);}
            if(tvLeftTip!=null){tvLeftTip.setTextSize(13);tvLeftTip.setTextColor(getResources().getColor(R.color.feige_gray_light));}
            if(tvRight!=null){tvRight.setTextSize(24);}
            if(tvRightTip!=null){tvRightTip.setTextSize(13);tvRightTip.setTextColor(getResources().getColor(R.color.feige_gray_light));}
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /* 适配分任务中心两个扇形环，填充对应数据 */
    private void bindTaskArcView(HomePageBean homePageBean, UserRoleEnum.RoleTypeNew roleType)
    {
        if(homePageBean!=null){
            if(roleType==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT||roleType==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT){
                rl_title_city.setVisibility(View.VISIBLE);
                rl_title_county.setVisibility(View.GONE);
            }else {
                ll_btn_county_bg.setBackgroundResource(R.mipmap.bg_task_menu_left);
                tv_task_left.setTextColor(getResources().getColor(R.color.white));
                tv_task_right.setTextColor(getResources().getColor(R.color.feige_black_dark));
                rl_title_city.setVisibility(View.GONE);
                rl_title_county.setVisibility(View.VISIBLE);
                rl_chart_left.setVisibility(View.VISIBLE);
                rl_chart_right.setVisibility(View.GONE);
            }
            if(roleType==UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR){
                // The left chart is filled only for the area manager, and the adapter is an inner
                // class of arcView_left, so setData targets that chart.
                ArcView.ArcViewAdapter<IndexTaskBean> myAdapter2=arcView_left.new ArcViewAdapter<IndexTaskBean>() {
                    public float getValue(IndexTaskBean times){
                        return times.weight;
                    }
                    public String getText(IndexTaskBean times){
                        return times.text;
                    }
                    public String getSubDesc(IndexTaskBean times){
                        return times.subInfo;
                    }
                };

                // The count and its newline get 20dp and the label is appended at the default
                // size; a count of 12 shows "12" large over the label.
                String left=""+homePageBean.getMember_count()+"\n";
                SpannableStringBuilder leftBuilder=new SpannableStringBuilder(left);
                AbsoluteSizeSpan sizeSpanLeft = new AbsoluteSizeSpan(20, true);
                leftBuilder.setSpan(sizeSpanLeft, 0,left.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                leftBuilder.append("总人数");
                tv_total_tasks_left.setText(leftBuilder);
                // A null or zero member count shows the left empty placeholder; otherwise the
                // start angle is computed from the same list passed to setData.
                if(homePageBean.getMember_count()==null||homePageBean.getMember_count()==0){
                    emptyLayout_left.setVisibility(View.VISIBLE);
                    emptyLayout_left.setErrorType(3);//设置布局，传入对应加载状态
                }else {
                    emptyLayout_left.setErrorType(4);//设置布局，传入对应加载状态
                    arcView_left.setFanshaped_start_angle_add(ArcViewTools.calculate_fanshaped_angle_add(homePageBean.getNetCommerDatas()));
                    myAdapter2.setData(homePageBean.getNetCommerDatas());
                }

            }

            // The right chart serves every role that gets here, with the same value, text and
            // sub-description mapping as the left chart.
            ArcView.ArcViewAdapter<IndexTaskBean> myAdapter=arcView_right.new ArcViewAdapter<IndexTaskBean>() {
                public float getValue(IndexTaskBean times){
                    return times.weight;
                }
                public String getText(IndexTaskBean times){
                    return times.text;
                }
                public String getSubDesc(IndexTaskBean times){
                    return times.subInfo;
                }
            };
            // Nothing on the right changes when the ring list is null or empty, so an earlier
            // binding stays on screen.
            if(homePageBean.getTaskRingDatas()!=null&&homePageBean.getTaskRingDatas().size()>0){
                if(homePageBean.getDispatched_task_count()==null||homePageBean.getDispatched_task_count()==0){
                    emptyLayout_right.setVisibility(View.VISIBLE);
                    emptyLayout_right.setErrorType(3);//设置布局，传入对应加载状态
                }else{
                    emptyLayout_right.setErrorType(4);//设置布局，传入对应加载状态
                    arcView_right.setFanshaped_start_angle_add(ArcViewTools.calculate_fanshaped_angle_add(homePageBean.getTaskRingDatas()));
                    myAdapter.setData(homePageBean.getTaskRingDatas());
                    // The right total is only rewritten when there are dispatched tasks; on the
                    // empty branch the text view keeps its previous content.
                    String right=""+homePageBean.getDispatched_task_count()+"\n";
                    SpannableStringBuilder rightBuilder=new SpannableStringBuilder(right);
                    AbsoluteSizeSpan sizeSpanRight = new AbsoluteSizeSpan(20, true);
                    rightBuilder.setSpan(sizeSpanRight, 0,right.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    rightBuilder.append("任务数");
                    tv_total_tasks_right.setText(rightBuilder);
                }
            }
        }
    }

    /**
     * The two task buttons only exist when header2 was built, so their branches never run for the
     * low roles.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_task_left) {
            //任务中心切换成领导用户或领导（带人）视图
            ll_btn_county_bg.setBackgroundResource(R.mipmap.bg_task_menu_left);
            rl_chart_left.setVisibility(View.VISIBLE);
            rl_chart_right.setVisibility(View.GONE);
            tv_task_left.setTextColor(getResources().getColor(R.color.white));
            tv_task_right.setTextColor(getResources().getColor(R.color.feige_black_dark));

        } else if (i == R.id.tv_task_right) {
            ll_btn_county_bg.setBackgroundResource(R.mipmap.bg_task_menu_right);
            rl_chart_left.setVisibility(View.GONE);
            rl_chart_right.setVisibility(View.VISIBLE);
            tv_task_left.setTextColor(getResources().getColor(R.color.feige_black_dark));
            tv_task_right.setTextColor(getResources().getColor(R.color.white));

        } else if (i == R.id.ivRight) {
            // The request emits one boolean: true opens the scan screen by route, false shows a
            // denial toast. Errors are ignored.
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                ARouter.getInstance().build("/user/capture_scan").navigation(mContext);
                            } else {
                                HToast.showShort("照相机权限被拒绝");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }




    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Both checks throw on null before the snackbar or activity start is attempted.
     */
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





    //弹出任务提醒方式选择框
    private void initTaskNotifyWayEasyPopup(final long task_id){
        taskEasyPopup.showAtLocation(mRecyclerView.getRootView(), Gravity.BOTTOM, 0, 0);
        //短信发送表单
        RelativeLayout rlSmsLayout=(RelativeLayout)taskEasyPopup.getView(R.id.rlSmsLayout);
        final TextView tvSms=(TextView)taskEasyPopup.getView(R.id.tvSms);//短信选项文字
        final ImageView ivSms=(ImageView)taskEasyPopup.getView(R.id.ivSms);//短信选中图标
        //语音呼叫表单
        final RelativeLayout rlVoiceLayout=(RelativeLayout)taskEasyPopup.getView(R.id.rlVoiceLayout);
        TextView tvVoice=(TextView)taskEasyPopup.getView(R.id.tvVoice);//语音选项文字
        ImageView ivVoice=(ImageView)taskEasyPopup.getView(R.id.ivVoice);//语音选中图标
        ivVoice.setImageResource(R.mipmap.ic_choice_gray);
        //下面操作区域按钮
        TextView tvCancel=(TextView)taskEasyPopup.getView(R.id.tvCancel);//取消按钮
        TextView tvOk=(TextView)taskEasyPopup.getView(R.id.tvOk);//确认按钮
        // The voice row is disabled and not clickable, so voice_flag is always sent as 0 from
        // here.
        rlVoiceLayout.setEnabled(false);//语音功能暂时禁用
        rlVoiceLayout.setClickable(false);
        // remaining_sms_count is shown as it stands when the popup opens, from handleTaskPrepare
        // or from an earlier call.
        tvSms.setText("短信（剩余条数："+remaining_sms_count+"）");
        rlSmsLayout.setTag(0);//0 表示不发送提醒短信
        ivSms.setImageResource(R.mipmap.ic_choice_gray);
        rlSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The row's tag holds the choice: 0 becomes 1 (blue icon) and 1 becomes 0 (gray
                // icon).
                int tag=Integer.valueOf(v.getTag().toString());
                if(tag==0){
                    tag=1;
                }else {
                    tag=0;
                }
                ivSms.setImageResource(tag==1? R.mipmap.ic_choice_blue : R.mipmap.ic_choice_gray);
                v.setTag(tag);
            }
        });


        rlVoiceLayout.setClickable(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                taskEasyPopup.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                taskEasyPopup.dismiss();
                // OK always dismisses, but a reminder is only sent for a positive task id; the SMS
                // flag is the row's current tag.
                if(task_id>0){
                    sendTaskRemind(task_id,Integer.valueOf(rlSmsLayout.getTag().toString()),0);
                }
            }
        });
    }

    //发送任务提醒
    private void sendTaskRemind(long taks_id,int sms_flag,int voice_flag){
        TaskRemindReqBean taskRemindReqBean=new TaskRemindReqBean();
        taskRemindReqBean.setTask_id(taks_id);
        taskRemindReqBean.setMessage_flag(1);
        taskRemindReqBean.setSms_flag(sms_flag);
        taskRemindReqBean.setCall_flag(voice_flag);
        mPresenter.taskRemind(getActivity(),taskRemindReqBean);
    }

    /**
     * The two low roles get the personal task list adapter; every other role gets the admin
     * adapter, which also receives mHandler for reminder messages. The result is kept in mAdapter,
     * which the header and footer methods use.
     */
    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
       if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_LOWEST||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER){
           mAdapter = new LowestTaskListAdapter(null,false,null);
       }else {
            mAdapter=new TopHomeAdminTaskListAdapter(null,mHandler);
       }
       return  mAdapter;
    }


    /**
     * Returning null leaves the list without a divider decoration.
     */
    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /* 任务列表请求参数 */
    ReqTaskParamBean reqTaskParamBean=new ReqTaskParamBean();




    /**
     * Example for the area manager: (-1, 0, 1) leaves type as it was, sets flag 1, the current
     * page, enabled 1, time_status [1], order type 1 and finish_status 0. The low roles set
     * i_finish_status instead of finish_status. taskProgress is not read.
     */
    private void getTaskList(int taskType,int taskProgress,int sendType){
        if(taskType!=-1){
            reqTaskParamBean.setType(taskType);
        }
        if(sendType!=-1){
            reqTaskParamBean.setFlag(sendType);
        }
        reqTaskParamBean.setPage_index(mPage);
        reqTaskParamBean.setEnabled(1);
        List<Integer> stateList=new ArrayList<>();
        stateList.add(1);
        reqTaskParamBean.setTime_status(stateList);
        reqTaskParamBean.setOrder_type(1);
        if(WEApplication.instance.getRoleType() ==UserRoleEnum.RoleTypeNew.ROLE_LOWEST||WEApplication.instance.getRoleType() ==UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER){
            reqTaskParamBean.setI_finish_status(0);
        }else {
            reqTaskParamBean.setFinish_status(0);
        }
        mPresenter.getTaskList(reqTaskParamBean);
    }


    /**
     * Accumulates pages: handleTaskList clears it when mPage is 0 and appends otherwise, then
     * hands it to the adapter.
     */
    private List<Dispatched_tasks>dispatched_taskses;
    /**
     * Resetting mPage to 0 makes handleTaskList clear the list before adding the new first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPage=0;
        realRefreashCallData();
    }

    /**
     * The home page request always goes out; the task list is requested only for the listed roles,
     * with flag 1 for the high role with parent and the area manager. A role matching none of them
     * gets the home page only.
     */
    protected void realRefreashCallData() {
        mPresenter.homePage(mContext);
        if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_LOWEST||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER){
            getTaskList(-1, 0, -1);
        }else if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR){
            getTaskList(-1, 0, 1);
        }else if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT){
            getTaskList(-1, 0, -1);
        }
    }

    /**
     * Uses the same role mapping as realRefreashCallData, but with whatever page mPage holds after
     * the base call instead of resetting it.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_LOWEST||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER){
            getTaskList(-1, 0, -1);
        }else if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR){
            getTaskList(-1, 0, 1);
        }else if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT){
            getTaskList(-1, 0, -1);
        }
    }

    /**
     * Failed or empty responses change nothing. The carousel is rebound for every role; the arc
     * charts only for the roles that have header2.
     */
    @Override
    public void handleHomePage(HomePageResult baseResult) {
        if(baseResult!=null&&baseResult.isSuccess()&&baseResult.getData()!=null){
            bindTop3CircleDatas(baseResult.getData().getTopCircleDatas());
            if(WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT||WEApplication.instance.getRoleType()==UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR){
                //任务中心绑定数据
                bindTaskArcView(baseResult.getData(),WEApplication.instance.getRoleType());
            }
        }
    }

    /**
     * Both refresh and load-more indicators are stopped whatever the outcome. Example: a refresh
     * returning 0 tasks empties the adapter and attaches the footer; a later refresh with 5 tasks
     * clears the list, adds the 5 and removes the footer. An empty or failed later page leaves the
     * list as it was.
     */
    @Override
    public void handleTaskList(BaseResult<List<Dispatched_tasks>> baseResult) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        //加载数据
        if(baseResult!=null&&baseResult.isSuccess()){
            if(baseResult.getData()!=null&&baseResult.getData().size()>0){
                if(mPage==0&&dispatched_taskses!=null){
                    dispatched_taskses.clear();
                }
                dispatched_taskses.addAll(baseResult.getData());
                mAdapter.replaceData(dispatched_taskses);//刷新适配器
            }
        }
        if(mPage==0){
            // On the first page a null or failed response is treated like an empty one, so the
            // footer appears in that case too.
            if(baseResult!=null&&baseResult.getData()!=null&&baseResult.getData().size()>0){
                if(hasAddBottomEmptyLayout){
                    mAdapter.removeFooterView(bottomEmptyLayout);
                    hasAddBottomEmptyLayout=false;
                }
            }else {
                if(!hasAddBottomEmptyLayout){
                    mAdapter.replaceData(new ArrayList<>());
                    mAdapter.addFooterView(bottomEmptyLayout);
                    hasAddBottomEmptyLayout=true;
                }
            }
        }

    }


    /**
     * Created once from initData and reused as the footer whenever the first page comes back
     * empty.
     */
    private void initBottomEmptyLayout(){
        bottomEmptyLayout=new EmptyLayout(mContext);
        bottomEmptyLayout.setErrorType(3);
        bottomEmptyLayout.setErrorMessage("暂无任务");
        bottomEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
    }

    /**
     * A null result is treated as a network error and shows the network error string; a failed
     * result shows the server's error message.
     */
    @Override
    public void handleTaskRemind(BaseResult baseResult) {
        if(baseResult!=null){
            if(baseResult.isSuccess()){
                HToast.showShort("提醒发送成功");
            }else {
                HToast.showShort(baseResult.getError_msg());
            }
        }else {
            HToast.showShort(getResources().getString(R.string.msg_net_error));
        }
    }

    @Override
    public void handleGtUpload(BaseResult baseResult) {
        if(baseResult!=null){
            if(baseResult.isSuccess()){
                //上传到服务器个推id成功
                Timber.i("个推 id 上传服务器成功");
            }
        }
    }

    /**
     * The SMS count is only taken from a response with error code 0 and data. The popup opens in
     * every case once tb is set, so a failed call still offers the choice with the previous count.
     */
    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResult) {
        if(baseResult!=null){
            if(baseResult.getError_code()==0){
                if(baseResult.getData()!=null){
                    remaining_sms_count=baseResult.getData().getRemaining_sms_count();
                }
            }
        }
        if(tb!=null){
            initTaskNotifyWayEasyPopup(tb.getTaskId());
        }
    }

    /**
     * A non-empty download url means a newer version exists; update mode 2 shows a forced update
     * dialog and any other mode a dialog the user may decline.
     */
    @Override
    public void handleVersionCheck(VersionCheckResult baseResult) {
        if(baseResult!=null&&baseResult.isSuccess()){
            UpdateApkVerUtil verUtil=new UpdateApkVerUtil(mContext);
            if(!TextUtils.isEmpty(baseResult.getLastest_app_url())){//有新版本
                if(baseResult.getApp_update_mode()==2){//强制升级
                    verUtil.showUpdateDialog(baseResult.getLastest_app_url(),baseResult.getModification(),UpdateApkVerUtil.Update_mode.force_mode);
                }else{//非强制
                    verUtil.showUpdateDialog(baseResult.getLastest_app_url(),baseResult.getModification(),UpdateApkVerUtil.Update_mode.chooose_mode);
                }
            }else{//已经是最新版本啦
                Timber.i("已经是最新版本啦");
            }
        }
    }
}
