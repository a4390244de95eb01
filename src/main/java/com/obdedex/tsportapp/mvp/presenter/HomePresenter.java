/*
 * Presenter for the home screen: it sends the screen's network requests through mModel and hands
 * each result to mRootView, in most cases wrapping the call with a loading indicator. Each request
 * chain subscribes the model call on the io scheduler, retries on failure, delivers on the main
 * thread and sends errors to the shared RxErrorHandler. For the home page request it first adds
 * derived display data into the returned HomePageBean (a top statistics block and, for roles above
 * the lowest two, statistic banners), so the view gets a result that is ready to draw. The
 * remaining private compose methods build other chart lists from the same bean in the same way.
 * onDestroy releases the injected references, so requests should be started only while the
 * presenter is alive.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.RxUtils;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.mvp.contract.HomeContract;
import com.obdedex.tsportapp.mvp.model.entity.IndexTaskBean;
import com.obdedex.tsportapp.mvp.model.entity.IndexTopDataConfig;
import com.obdedex.tsportapp.mvp.model.entity.StatisticItemValue;
import com.obdedex.tsportapp.mvp.model.entity.TaskStaticsBean;
import com.obdedex.tsportapp.mvp.model.entity.param.HomePageReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.param.StartAppReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.TaskRemindReqBean;
import com.obdedex.tsportapp.mvp.model.entity.param.VersionCheckReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.HomePageBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.HomePageResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.obdedex.tsportapp.mvp.presenter.tools.IMEI_random_tool;
import com.obdedex.tsportapp.mvp.ui.main.fragment.BannerTestBean;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.DeviceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Passed to every ErrorHandleSubscriber so failed requests are reported in one shared way; set
     * to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;


    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * The first subscribeOn(io) decides where the model call runs. The later
     * subscribeOn(mainThread) only moves the doOnSubscribe step, so showLoading touches the view
     * on the UI thread. RetryWithDelay(1, 2) allows one retry after a two-second delay before
     * onError is reached. Unlike the other requests, loading is hidden only in onNext, and the
     * error path relies on handleTaskList(null).
     */
    public void getTaskList(ReqTaskParamBean params) {
        mModel.getTaskList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<Dispatched_tasks>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<List<Dispatched_tasks>> value) {
                        mRootView.hideLoading();
                        mRootView.handleTaskList(value);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is reported, then the view gets null, so both refresh
                        // indicators stop and the list stays as it was.
                        super.onError(t);
                        mRootView.handleTaskList(null);
                    }
                });
    }


    /**
     * The request body is an empty HomePageReqBean, and the context argument is not read.
     * doAfterTerminate hides the loading indicator after both success and error.
     */
    public void homePage(Context context) {
        HomePageReqBean reqBean = new HomePageReqBean();
        mModel.homePage(reqBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomePageResult>(mErrorHandler) {
                    @Override
                    public void onNext(HomePageResult value) {
                        // Both compose steps run on the main thread and write into value.getData()
                        // before handleHomePage, so the view can read the prepared config and
                        // banners from the same object. They use the role stored on
                        // WEApplication.instance at the moment the response arrives.
                        compostIndexTopDataConfig(value, WEApplication.instance.getRoleType());
                        composeConvenientBanner(value, WEApplication.instance.getRoleType());
                        mRootView.handleHomePage(value);
                    }
                });
    }

    /**
     * Builds the three-part top block. ROLE_LOWEST and ROLE_LOW_GROUPER see tasks received and
     * their total score with no unit. Every other role sees tasks dispatched and the formatted
     * average finish time with a unit. It returns silently when the result is null, not successful
     * or carries no data, and then the bean keeps no config.
     */
    private void compostIndexTopDataConfig(HomePageResult baseResult, UserRoleEnum.RoleTypeNew roleType) {
        if (baseResult == null || !baseResult.isSuccess()) return;
        HomePageBean homePageBean = baseResult.getData();
        if (homePageBean == null) return;
        IndexTopDataConfig config = new IndexTopDataConfig();
        //发布/接受任务数
        config.setLeftDescribe((roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) ? "接收任务数" : "发布任务数");
        config.setLeftStatistic((roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) ? homePageBean.getReceived_task_count() + "" : homePageBean.getDispatched_task_count() + "");

        config.setRightDescribe((roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) ? "任务总积分" : "完成平均耗时");
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            config.setShowRightUnit(false);
        } else {
            config.setShowRightUnit(true);
        }
        // The score stays 0 when the user or the score is missing, so a low role then shows "0"
        // rather than failing on unboxing a null.
        int score = 0;
        if ((roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER)
                && baseResult.getUser() != null && baseResult.getUser().getScore() != null) {
            score = baseResult.getUser().getScore();
        }
        config.setRightStatistic((roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) ? (score + "") : homePageBean.getAvg_finish_task_format_str());

        // The ring percentage is computed by the bean itself from the role, so it is the same rule
        // for every role here.
        config.setPercentValue(homePageBean.getFinished_dispatched_task_rate_float_v200(roleType));
        baseResult.getData().setIndexTopDataConfig(config);
    }

    /**
     * Low roles get no banners at all, and their bean's indexTopBanners is left untouched. An area
     * manager gets a staff-spread banner followed by the task-type banner. Any other role gets
     * only the task-type banner.
     */
    private void composeConvenientBanner(BaseResult<HomePageBean> baseResult, UserRoleEnum.RoleTypeNew roleType) {
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST
                || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            return;
        }
        if (baseResult == null || !baseResult.isSuccess()) return;
        HomePageBean homePageBean = baseResult.getData();
        if (homePageBean == null) return;
        List<BannerTestBean> topBannerList = new ArrayList<>();
        List<StatisticItemValue> subItemList;
        //大区经理人员情况
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            BannerTestBean tsb = new BannerTestBean();
            tsb.setStatisticType("人员情况");
            tsb.setStatisticTag("P=完成率");
            tsb.setCenterDescribe("总人数");
            int f80 = baseResult.getData().getFinish_rate_gte80();
            int f80_60 = baseResult.getData().getFinish_rate_gte60lt80();
            int f60 = baseResult.getData().getFinish_rate_lt60();
            // Shares are whole-number percentages from integer division, and the p≥80 slot takes
            // whatever is left so the three add up to exactly 100. Example: 5, 3 and 2 people give
            // sum 10, shares 20 (P<60), 30 and 100-50 = 50. With 1, 1 and 1 they give 33, 33 and
            // 34.
            int sum = f80 + f80_60 + f60;
            tsb.setCenterNum((sum) + "");
            subItemList = new ArrayList<>();
            // With no people, all three slots are 0 instead of dividing by zero.
            if (sum > 0) {
                subItemList.add(new StatisticItemValue(f60 * 100 / sum, "P<60%", ""));
                subItemList.add(new StatisticItemValue(f80_60 * 100 / sum, "60%≤P<80%", ""));
                subItemList.add(new StatisticItemValue(100 - (f60 * 100 / sum + f80_60 * 100 / sum), "p≥80", ""));
            } else {
                subItemList.add(new StatisticItemValue(0, "P<60%", ""));
                subItemList.add(new StatisticItemValue(0, "60%≤P<80%", ""));
                subItemList.add(new StatisticItemValue(0, "p≥80", ""));
            }

            tsb.setItemDatas(subItemList);
            topBannerList.add(tsb);
        }
        //任务类型
        BannerTestBean tsb = new BannerTestBean();
        tsb.setStatisticType("任务类型");
        tsb.setStatisticTag("P=完成率");
        tsb.setCenterDescribe("总人数");
        tsb.setCenterNum(homePageBean.getDispatched_task_count() + "");
        tsb.setCenterDescribe("发布任务数");
        subItemList = new ArrayList<>();
        int one = 0;
        int two = 0;
        int three = 0;
        int four = 0;
        // Per-type completion rates are whole percentages truncated by integer division, for
        // example 2 finished of 3 gives 66. A type with no dispatched tasks keeps 0. Suffixes 0,
        // 1, 2 and 3 map to one, two, three and four.
        if (homePageBean.getDispatched_task_count_0() > 0) {
            one = (homePageBean.getFinished_dispatched_task_count_0() * 100 / homePageBean.getDispatched_task_count_0());
        }
        if (homePageBean.getDispatched_task_count_1() > 0) {
            two = (homePageBean.getFinished_dispatched_task_count_1() * 100 / homePageBean.getDispatched_task_count_1());
        }
        if (homePageBean.getDispatched_task_count_3() > 0) {
            four = (homePageBean.getFinished_dispatched_task_count_3() * 100 / homePageBean.getDispatched_task_count_3());
        }

        if (homePageBean.getDispatched_task_count_2() > 0) {
            three = (homePageBean.getFinished_dispatched_task_count_2() * 100 / homePageBean.getDispatched_task_count_2());
        }

        float sr_1 = 0;
        float sr_2 = 0;
        float sr_3 = 0;
        float sr_4 = 0;
        // Each type's share of all dispatched tasks is rounded to a whole percent and then forced
        // to total 100. Example with counts 1, 1, 1 and 3 of 6: 17 + 17 + 17 + 50 = 101, so the
        // largest (sr_4) becomes 100 - 51 = 49. With counts 1, 1, 1 and 0 of 3: 33 + 33 + 33 + 0 =
        // 99, so sr_4 becomes 1 even though that type has no tasks.
        if (homePageBean.getDispatched_task_count() > 0) {
            //直接取整数
            sr_1 = Math.round((1.0f * homePageBean.getDispatched_task_count_0() / homePageBean.getDispatched_task_count()) * 100);
            sr_2 = Math.round((1.0f * homePageBean.getDispatched_task_count_1() / homePageBean.getDispatched_task_count()) * 100);
            sr_3 = Math.round((1.0f * homePageBean.getDispatched_task_count_2() / homePageBean.getDispatched_task_count()) * 100);
            sr_4 = Math.round((1.0f * homePageBean.getDispatched_task_count_3() / homePageBean.getDispatched_task_count()) * 100);
            float sum1 = sr_1 + sr_2 + sr_3 + sr_4;
            // Only an excess is taken from the largest share. A shortfall is always added to sr_4,
            // whichever type is largest.
            if (sum1 > 100) {
                //找出最大值
                float[] sumArray = {sr_1, sr_2, sr_3, sr_4};
                int index = getMax(sumArray);
                if (index == 0) {
                    sr_1 = 100 - (sr_2 + sr_3 + sr_4);
                } else if (index == 1) {
                    sr_2 = 100 - (sr_1 + sr_3 + sr_4);
                } else if (index == 2) {
                    sr_3 = 100 - (sr_2 + sr_1 + sr_4);
                } else if (index == 3) {
                    sr_4 = 100 - (sr_2 + sr_3 + sr_1);
                }
            } else if (sum1 < 100) {
                sr_4 = 100 - (sr_1 + sr_2 + sr_3);
            }
        }

        // Display order differs from the suffix order: suffix 1 (转发), then 0 (跟评), then 3 (点赞),
        // then 2 (发文). Each slot pairs the share and the completion rate of the same suffix.
        subItemList.add(new StatisticItemValue(sr_2, "P=" + two + "%", "转发"));
        subItemList.add(new StatisticItemValue(sr_1, "P=" + one + "%", "跟评"));
        subItemList.add(new StatisticItemValue(sr_4, "P=" + four + "%", "点赞"));
        subItemList.add(new StatisticItemValue(sr_3, "P=" + three + "%", "发文"));

        tsb.setItemDatas(subItemList);
        topBannerList.add(tsb);

        homePageBean.setIndexTopBanners(topBannerList);
    }

    /**
     * Returns the index of the first largest value, because the comparison is strict and ties keep
     * the earlier index. For example, {17, 50, 50, 17} gives 1. The array must hold at least one
     * element, since array[0] is read before the loop.
     */
    public int getMax(float[] array) {
        float max = array[0];
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
                index = i;
            }
        }
        return index;
    }

    /**
     * new BigDecimal(float) takes the float's exact binary value, which is then rounded half-up to
     * four decimal places and turned back into a float. For example, 0.33333f gives about 0.3333.
     */
    private float decimalToFloat(float value) {
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(4, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Builds the circle list from the same role split as the top block: count first, the
     * role-based completion rate string second, and score or average time third. After the adds,
     * the list reads 3, 1, 2, 3, 1, so the same objects appear twice and each end repeats the
     * entry next to the opposite end.
     */
    private void composeTopBannerDatas(HomePageResult baseResult, UserRoleEnum.RoleTypeNew roleType) {
        if (baseResult == null || !baseResult.isSuccess()) return;
        HomePageBean homePageBean = baseResult.getData();
        if (homePageBean == null) return;
        List<TaskStaticsBean> topDatas = new ArrayList<>();
        TaskStaticsBean tsb1 = new TaskStaticsBean(1
                , (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST) || (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) ? "接收任务数" : "发布任务数"
                , ((roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST) || (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) ? homePageBean.getReceived_task_count() : homePageBean.getDispatched_task_count()) + "");
        TaskStaticsBean tsb2 = new TaskStaticsBean(2, "任务完成率", homePageBean.getFinished_dispatched_task_rate_str(roleType));
        int score = 0;
        if ((roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER)
                && baseResult.getUser() != null && baseResult.getUser().getScore() != null) {
            score = baseResult.getUser().getScore();
        }
        TaskStaticsBean tsb3 = new TaskStaticsBean(3, (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST) || (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) ? "任务总积分" : "完成平均耗时", (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST) || (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) ? (score + "") : homePageBean.getAvg_finish_task_format_str());
        topDatas.add(tsb1);
        topDatas.add(tsb2);
        topDatas.add(tsb3);
        topDatas.add(tsb1);
        // Inserting at index 0 shifts the four existing entries right, which is what puts tsb3 in
        // front of the first tsb1.
        topDatas.add(0, tsb3);
        baseResult.getData().setTopCircleDatas(topDatas);
    }

    /**
     * Builds ring segments for task types 0, 1 and 2 only (评论, 转发, 发文). Each segment's label is
     * its completion percentage, and its weight is its fraction of all dispatched tasks. Low roles
     * and failed or empty results leave taskRingDatas unset.
     */
    private void composeTaskStaticsDatas(BaseResult<HomePageBean> baseResult, UserRoleEnum.RoleTypeNew roleType) {
        if (roleType == UserRoleEnum.RoleTypeNew.ROLE_LOWEST
                || roleType == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            return;
        }
        if (baseResult == null || !baseResult.isSuccess()) return;
        HomePageBean homePageBean = baseResult.getData();
        if (homePageBean == null) return;
        Integer total_task_count = baseResult.getData().getDispatched_task_count();
        // A null total is treated as 0, and a zero total makes every weight 0 instead of dividing
        // by zero.
        if (total_task_count == null) total_task_count = 0;
        List<IndexTaskBean> topDatas = new ArrayList<>();
        IndexTaskBean one = new IndexTaskBean();
        one.setText("评论");
        //这些各百分比
        double per2All = 0;
        double finishPer1 = 0;
        double finishPer2 = 0;
        double finishPer3 = 0;
        if (baseResult.getData().getDispatched_task_count_0() == null || baseResult.getData().getDispatched_task_count_0() == 0) {
            finishPer1 = 0;
        } else {
            // Computed in floating point and printed with %.0f, so 2 finished of 3 shows "P=67%",
            // unlike the truncated 66 in the banner code above.
            finishPer1 = 100f * baseResult.getData().getFinished_dispatched_task_count_0() / baseResult.getData().getDispatched_task_count_0();
        }
        one.setSubInfo("P=" + (String.format("%.0f", finishPer1) + "%"));
        if (total_task_count > 0) {
            per2All = 1.0 * baseResult.getData().getDispatched_task_count_0() / baseResult.getData().getDispatched_task_count();
        } else {
            per2All = 0;
        }
        // The weight is a fraction, not a percent: 1 of 4 dispatched tasks gives 0.25.
        one.setWeight(((float) per2All));
        topDatas.add(one);
        IndexTaskBean two = new IndexTaskBean();
        two.setText("转发");
        if (baseResult.getData() == null || baseResult.getData().getDispatched_task_count_1() == null || baseResult.getData().getDispatched_task_count_1() == 0) {
            finishPer2 = 0;
        } else {
            finishPer2 = 100f * baseResult.getData().getFinished_dispatched_task_count_1() / baseResult.getData().getDispatched_task_count_1();
        }
        two.setSubInfo("P=" + (String.format("%.0f", finishPer2) + "%"));
        if (total_task_count > 0) {
            per2All = 1f * ((float) baseResult.getData().getDispatched_task_count_1() / (float) baseResult.getData().getDispatched_task_count());
        } else {
            per2All = 0;
        }
        two.setWeight(((float) per2All));
        topDatas.add(two);
        IndexTaskBean three = new IndexTaskBean();
        three.setText("发文");
        if (baseResult.getData() == null || baseResult.getData().getDispatched_task_count_2() == null || baseResult.getData().getDispatched_task_count_2() == 0) {
            finishPer3 = 0;
        } else {
            finishPer3 = 100f * baseResult.getData().getFinished_dispatched_task_count_2() / baseResult.getData().getDispatched_task_count_2();
        }
        three.setSubInfo("P=" + (String.format("%.0f", finishPer3) + "%"));
        if (total_task_count > 0) {
            per2All = 1.0 * baseResult.getData().getDispatched_task_count_2() / baseResult.getData().getDispatched_task_count();
        } else {
            per2All = 0;
        }
        three.setWeight(((float) per2All));
        topDatas.add(three);

        baseResult.getData().setTaskRingDatas(topDatas);

    }

    /**
     * Runs only for ROLE_AREA_MGR. It splits staff into three completion-rate bands, stores their
     * total as member_count and builds weighted segments for the bands. Null or non-positive band
     * counts are read as 0, so the total is never negative.
     */
    private void composeCommerStaticsDatas(BaseResult<HomePageBean> baseResult, UserRoleEnum.RoleTypeNew roleType) {
        if (roleType != UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
            return;
        }
        if (baseResult == null || !baseResult.isSuccess()) return;
        HomePageBean homePageBean = baseResult.getData();
        if (homePageBean == null) return;
        List<IndexTaskBean> topDatas = new ArrayList<>();
        int f80 = 0;
        int f80_60 = 0;
        int f60 = 0;
        if (baseResult.getData().getFinish_rate_gte80() != null && baseResult.getData().getFinish_rate_gte80() > 0) {
            f80 = baseResult.getData().getFinish_rate_gte80();
        }

        if (baseResult.getData().getFinish_rate_gte60lt80() != null && baseResult.getData().getFinish_rate_gte60lt80() > 0) {
            f80_60 = baseResult.getData().getFinish_rate_gte60lt80();
        }

        if (baseResult.getData().getFinish_rate_lt60() != null && baseResult.getData().getFinish_rate_lt60() > 0) {
            f60 = baseResult.getData().getFinish_rate_lt60();
        }

        int count = f80 + f80_60 + f60;
        homePageBean.setMember_count(count);
        IndexTaskBean one = new IndexTaskBean();
        one.setText("");
        one.setSubInfo("P≥80%");
        // Weights are fractions of the total: 5, 3 and 2 people give 0.5, 0.3 and 0.2. With no
        // people, the fallbacks 0.33, 0.33 and 0.34 still add up to 1, so the ring draws evenly.
        if (count > 0) {
            one.setWeight((float) f80 * 1 / count);
        } else {
            one.setWeight(0.33f);
        }

        IndexTaskBean two = new IndexTaskBean();
        two.setText("");
        two.setSubInfo("60%≤P<80%");
        if (count > 0) {
            two.setWeight((float) f80_60 * 1 / count);
        } else {
            two.setWeight(0.33f);
        }

        IndexTaskBean three = new IndexTaskBean();
        three.setText("");
        three.setSubInfo("P<60%");
        if (count > 0) {
            three.setWeight((float) f60 * 1 / count);
        } else {
            three.setWeight(0.34f);
        }
        // The list order is lowest band first (P<60%), then the middle band, then P≥80%, which is
        // the reverse of the order the objects were created in.
        topDatas.add(three);
        topDatas.add(two);
        topDatas.add(one);
        baseResult.getData().setNetCommerDatas(topDatas);

    }

    /**
     * Sends a reminder without a loading indicator, because doOnSubscribe does nothing. The
     * response goes straight to handleTaskRemind, and failures stop at the error handler with no
     * view callback.
     */
    public void taskRemind(Context context, TaskRemindReqBean reqBean) {
        mModel.taskRemind(reqBean).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult value) {
                        mRootView.handleTaskRemind(value);
                    }
                });
    }

    /**
     * The device profile comes from DeviceUtils and IMEI_random_tool, and the client id, login
     * token and user id are read from values stored under "getuiCid", "lastLoginToken" and
     * "userId". Missing stored values are sent as empty strings or 0L instead of blocking the
     * upload.
     */
    public void geTuiTokenUpload(Context context) {
        //获取个推的CID，然后上传
        StartAppReqBean startAppReqBean = new StartAppReqBean();
        startAppReqBean.setApp_version(DeviceUtils.getVersionName(context));
        startAppReqBean.setDevice_id(IMEI_random_tool.getIMEI(context));
        startAppReqBean.setDevice_os(IMEI_random_tool.getPhoneOs());
        startAppReqBean.setDevice_model(DeviceUtils.getPhoneType());
        startAppReqBean.setScreen_width((int) DeviceUtils.getScreenWidth(context));
        startAppReqBean.setScreen_height((int) DeviceUtils.getScreenHeight(context));
        startAppReqBean.setGt_client_id(DataHelper.getStringSF(context, "getuiCid", ""));
        startAppReqBean.setLogin_feature(DataHelper.getStringSF(context, "lastLoginToken", ""));
        startAppReqBean.setUser_id(DataHelper.getLongSF(context, "userId", 0L));
        mModel.gtUpload(startAppReqBean).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult value) {
                        mRootView.handleGtUpload(value);
                    }
                });
    }

    /**
     * The parameter bean is passed to the model as given. On success the prepared entity goes to
     * handleTaskPrepare, and loading is hidden whether the request succeeds or fails.
     */
    public void taskPrepare(Context context, ReqEmptyParamBean reqResgisterBean) {
        mModel.taskPrepare(reqResgisterBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PrepareCreateTaskEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResult<PrepareCreateTaskEntity> task_content) {
                        mRootView.handleTaskPrepare(task_content);
                    }
                });
    }

    /**
     * The request carries the fixed OS name "Android" and the installed version name. It retries
     * up to three times before the error handler reports a failure, and hideLoading runs in either
     * case.
     */
    public void versionCheck( Context context) {
        VersionCheckReqBean reqResgisterBean = new VersionCheckReqBean();
        reqResgisterBean.setDevice_os("Android");
        reqResgisterBean.setApp_version(DeviceUtils.getVersionName(context));
        mModel.versionCheck(reqResgisterBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionCheckResult>(mErrorHandler) {
                    @Override
                    public void onNext(VersionCheckResult task_content) {
                        mRootView.handleVersionCheck(task_content);
                    }
                });
    }

    /**
     * Clears the injected references after the base class has finished its own teardown. A request
     * started after this would build its subscriber with a null mErrorHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
