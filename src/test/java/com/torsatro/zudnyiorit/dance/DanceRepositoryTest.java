/*
 * Calls the DanceRepository singleton against the local dance server and records each answer in an
 * Answer. Answer serves both the Callback and PageCallback shapes by routing the page methods into
 * the plain ones. Each request is followed by await, which pumps the main looper until a finish
 * callback has run. It then requires that the success or failure callback ran on the main thread.
 * Each test points the base URL setting at the server before its first request.
 */
package com.torsatro.zudnyiorit.dance;

import static com.torsatro.zudnyiorit.dance.DanceApiServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.torsatro.zudnyiorit.entity.DanceBean;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DanceRepository;

/** The repository's paging, filters and error answers, against the dance API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DanceRepositoryTest {
    private final DanceRepository repository = DanceRepository.Companion.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records one answer, and whether it came on the main thread. */
    private static final class Answer implements DanceRepository.Callback<List<DanceBean>>, DanceRepository.PageCallback<List<DanceBean>> {
        List<String> titles;
        /**
         * -1 means onSuccess never ran; for page answers it ends up holding the page argument, for
         * plain answers the total.
         */
        int number = -1;
        Exception error;
        boolean onMainThread;
        /**
         * await waits on this flag rather than on titles, so failures also end the wait.
         */
        boolean finished;

        @Override
        public void onSuccess(List<DanceBean> result, int total) {
            titles = new ArrayList<>();
            for (DanceBean dance : result) {
                titles.add(dance.getTitle());
            }
            number = total;
            // Compares loopers to record whether the repository delivered this answer on the main
            // thread.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailure(@NotNull Exception e) {
            error = e;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFinish() {
            finished = true;
        }

        @Override
        public void onPageLoaded(List<DanceBean> data, int page) {
            // The page number is passed where onSuccess expects a total, so page.number below
            // reads back 2 for the second page.
            onSuccess(data, page);
        }

        @Override
        public void onPageError(@NotNull Exception e) {
            onFailure(e);
        }

        @Override
        public void onLoadFinished() {
            finished = true;
        }
    }

    private static Answer await(Answer answer) throws InterruptedException {
        waitUntil(() -> answer.finished);
        // Runs only after finished is set, so it checks whichever of success or failure actually
        // arrived.
        assertTrue(answer.onMainThread);
        return answer;
    }

    @Test
    public void pagesAndFiltersComeFromTheServer() throws Exception {
        DanceApiServer.pointAt("");
        Answer page = new Answer();
        // Page 2 with five per page and an empty keyword; the five titles and their order are the
        // server's own data.
        repository.loadPage(context, 2, 5, "", page);
        await(page);
        assertEquals(List.of("Tango promenade", "Samba bounce", "Fan dance warm-up", "Quickstep chasse", "Evening square dance"), page.titles);
        assertEquals(2, page.number);

        Answer pastTheEnd = new Answer();
        // Page 4 of size 5 lies past the served dances, so the answer is an empty success, not a
        // failure; a null keyword is accepted like the empty one.
        repository.loadPage(context, 4, 5, null, pastTheEnd);
        assertEquals(List.of(), await(pastTheEnd).titles);

        Answer category = new Answer();
        repository.loadDancesByCategory(context, "folk", 1, category);
        assertEquals(List.of("Fan dance warm-up", "Ribbon folk dance"), await(category).titles);

        Answer keyword = new Answer();
        // Upper-case WALTZ still matches a lower-case title. With one per page only the first
        // match comes back, while the total says 2 matched.
        repository.searchDances(context, 1, 1, "WALTZ", keyword);
        assertEquals(List.of("Slow waltz box step"), await(keyword).titles);
        assertEquals(2, keyword.number);
    }

    @Test
    public void refusedAndUnansweredRequestsFail() throws Exception {
        DanceApiServer.pointAt("");
        Answer refused = new Answer();
        // The server refuses page 0, and its message reaches onFailure unchanged; titles stays
        // null because onSuccess never ran.
        repository.loadDances(context, 0, 20, null, refused);
        assertNull(await(refused).titles);
        assertEquals("page and size must be positive whole numbers", refused.error.getMessage());

        // A freshly freed port has nothing listening, so the connection fails. Only a non-null
        // message is required because its text comes from the network stack.
        DanceApiServer.pointAtUrl("http://127.0.0.1:" + DanceApiServer.freePort() + "/");
        Answer unanswered = new Answer();
        repository.loadDances(context, 1, unanswered);
        assertNull(await(unanswered).titles);
        assertNotNull(unanswered.error.getMessage());
    }
}
