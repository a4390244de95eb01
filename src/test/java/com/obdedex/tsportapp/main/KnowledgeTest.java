/*
 * Covers the knowledge tab: the list of published articles, its ten-per-page paging and refresh,
 * the article detail screen, and the messages shown when an article or the whole list is gone.
 * Before each test the store's articles are reset from a fresh seed, because one test clears them
 * and another adds nine. Tests open the tab by index, wait for the list while the looper clock
 * runs, and follow taps into KnowledgeDetailActivity.
 */
package com.obdedex.tsportapp.main;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.main.activity.KnowledgeDetailActivity;
import com.obdedex.tsportapp.mvp.ui.main.fragment.KnowledgeDBRecycViewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tab 智库: published articles, ten a page, and an article's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class KnowledgeTest extends MainTabsSupport {

    @Before
    public void seedArticles() {
        synchronized (server.store()) {
            // Each test gets a fresh copy of the seed, so the clear() in one test and the added
            // articles in another do not carry over.
            server.store().articles = Store.loadSeed().articles;
        }
    }

    @Test
    public void memberReadsTheNewestArticle() {
        MainActivity main = logIn("member1", "member123456");
        // For member1 the tab is at index 2, while admin_hq opens it at index 3 below, so the
        // tab's position depends on the role.
        KnowledgeDBRecycViewFragment knowledge = openTab(main, 2, KnowledgeDBRecycViewFragment.class);
        assertEquals("权威发布", text(knowledge.getView(), R.id.tv_toolbar_title));
        RecyclerView list = list(knowledge);
        // The three seeded articles plus the header.
        waitWithClock("the articles", () -> list.getAdapter().getItemCount() == 1 + 3);
        assertEquals("截图反馈规范", text(row(list, 1), R.id.tvTitle));
        assertEquals("来源：总公司", text(row(list, 1), R.id.tvSource));
        row(list, 1).performClick();

        KnowledgeDetailActivity detail = follow(KnowledgeDetailActivity.class);
        waitFor("the article", () -> text(detail.getWindow().getDecorView(), R.id.tv_news_title).equals("截图反馈规范"));
        assertEquals("2024-01-07 09:00:00", text(detail.getWindow().getDecorView(), R.id.tv_news_time));
        assertEquals("来源：总公司", text(detail.getWindow().getDecorView(), R.id.tv_news_src));
        WebView body = detail.findViewById(R.id.webview_news_body);
        // The body reaches the WebView through loadDataWithBaseURL, and the data passed in is
        // checked exactly as it was sent.
        assertEquals("<p>截图需包含完整页面与发布时间。</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void loadMoreAppendsThePageAndRefreshStartsOver() {
        synchronized (server.store()) {
            for (int i = 0; i < 9; i++) {
                // Nine more articles make twelve in all: a first page of ten, then a second page
                // of two.
                article("往期文章" + i, "2023-06-0" + (i + 1) + " 09:00:00");
            }
        }
        MainActivity main = logIn("admin_hq", "hq123456");
        KnowledgeDBRecycViewFragment knowledge = openTab(main, 3, KnowledgeDBRecycViewFragment.class);
        RecyclerView list = list(knowledge);
        SmartRefreshLayout refresh = knowledge.getView().findViewById(R.id.refreshLayout);
        waitWithClock("the first page", () -> list.getAdapter().getItemCount() == 1 + 10);
        refresh.autoLoadMore();
        waitWithClock("the second page", () -> list.getAdapter().getItemCount() == 1 + 12);
        // The last row is 往期文章0, the earliest-dated of the nine, which matches a newest-first
        // list.
        assertEquals("往期文章0", text(row(list, 12), R.id.tvTitle));
        refresh.autoRefresh();
        // A refresh drops the second page and loads only the first ten again.
        waitWithClock("the first page again", () -> list.getAdapter().getItemCount() == 1 + 10);
    }

    @Test
    public void withdrawnArticlesGiveMessagesInsteadOfContent() {
        MainActivity main = logIn("member1", "member123456");
        KnowledgeDBRecycViewFragment knowledge = openTab(main, 2, KnowledgeDBRecycViewFragment.class);
        RecyclerView list = list(knowledge);
        waitWithClock("the articles", () -> list.getAdapter().getItemCount() == 1 + 3);
        synchronized (server.store()) {
            // The articles are cleared after the list has loaded, so the tapped row points to an
            // article the server no longer has.
            server.store().articles.clear();
        }
        row(list, 1).performClick();
        KnowledgeDetailActivity detail = follow(KnowledgeDetailActivity.class);
        waitFor("the server's answer", () -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        // When the detail request is refused, the title is left empty.
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.tv_news_title));

        ((SmartRefreshLayout) knowledge.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // Refreshing an empty list shows a message instead of rows.
        waitFor("the empty list's message", () -> "暂无发布内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Adds an article from 总公司 with the given creation time, whose HTML body is its title wrapped
     * in a paragraph. The caller holds the store's monitor.
     */
    private static void article(String title, String time) {
        Store.Article a = new Store.Article();
        a.id = server.store().nextId();
        a.title = title;
        a.content = "<p>" + title + "</p>";
        a.source = "总公司";
        a.create_time = time;
        server.store().articles.add(a);
    }
}
