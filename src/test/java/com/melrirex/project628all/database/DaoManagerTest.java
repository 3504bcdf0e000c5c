/*
 * Writes rows for each 628D table kind through DaoManager, reopens the database and checks what
 * comes back, so every assertion reads from the file rather than from a session cache. reopen()
 * pairs the close in closeDatabase() with a fresh getInstance. program() builds rows that differ
 * only in programId, id, name and command mode.
 */
package com.melrirex.project628all.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melrirex.project628all.bean.ProgramListBean;
import com.melrirex.project628all.bean.ProgramTypeListBean;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 628D tables of each kind, through DaoManager as the screens call it. */
@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    /**
     * reopen() replaces this manager, so after a reopen the tests must read this field rather than
     * keep an older DaoManager.
     */
    private DaoManager daoManager = DaoManager.getInstance(RuntimeEnvironment.getApplication());

    @After
    public void closeDatabase() throws Exception {
        // DaoManager is a process-wide singleton: close its database and let the next one open the file anew
        daoManager.getDaoMaster().getDatabase().close();
        // Clears the private static singleton by reflection so that getInstance builds a new
        // manager; if that field is renamed, every test fails here.
        Field instance = DaoManager.class.getDeclaredField("daoManager");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** As on the next app start: a new session, so rows come from the file and not from the session's cache. */
    private void reopen() throws Exception {
        closeDatabase();
        daoManager = DaoManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static ProgramListBean program(Long programId, int id, String name, int isNewCommand) {
        // Every row gets the same command and the same fixed fields. Only programId, id, name and
        // the last argument vary; that last argument is the command mode the queries filter by.
        return new ProgramListBean(programId, id, name, "1", "", "7BA0030100", 1, 2, 3, "", isNewCommand);
    }

    private static String names(List<ProgramListBean> list) {
        StringBuilder s = new StringBuilder();
        for (ProgramListBean p : list) {
            // Selected rows get a * and clicked rows a !, so selecting B and C reads "A B* C*".
            s.append(p.getName()).append(p.isSelect() ? "*" : "").append(p.isClick() ? "!" : "").append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void homeGridKeepsItsOrderAndLosesADeletedProgram() throws Exception {
        // HomeFragment numbers the grid by programId; rows of the other command mode stay out
        assertTrue(daoManager.insertHomeProgram("home_628d", Arrays.asList(
                program(2L, 30, "C", 1), program(0L, 10, "A", 1), program(1L, 20, "B", 1), program(3L, 40, "old", 0))));
        reopen();
        // Mode 1 drops the "old" row of mode 0. Rows come back in programId order, so C, A and B,
        // stored with 2, 0 and 1, read back as A B C.
        List<ProgramListBean> grid = daoManager.queryHomeProgram("home_628d", 1);
        assertEquals("A B C", names(grid));
        assertEquals(Long.valueOf(2L), grid.get(2).getProgramId());
        assertEquals("7BA0030100", grid.get(2).getCommand());

        // The row passed here has a null programId, yet it still removes B.
        assertTrue(daoManager.deleteHomeProgram("home_628d", program(null, 20, "B", 1)));
        reopen();
        assertEquals("A C", names(daoManager.queryHomeProgram("home_628d", 1)));
    }

    @Test
    public void addListSelectionIsSetAndCleared() throws Exception {
        ProgramTypeListBean type = new ProgramTypeListBean();
        type.setProgramList(Arrays.asList(program(null, 5, "A", 1), program(null, 7, "B", 1), program(null, 9, "C", 1)));
        assertTrue(daoManager.insertAddProgram("add_628d", Arrays.asList(type)));

        // Two calls mark two rows, and the second call does not clear the first.
        daoManager.updateAddProgramSelect("add_628d", 7);
        daoManager.updateAddProgramSelect("add_628d", 9);
        reopen();
        assertEquals("A B* C*", names(daoManager.queryAddProgram("add_628d", 1)));

        daoManager.clearAddProgramSelect("add_628d");
        reopen();
        assertEquals("A B C", names(daoManager.queryAddProgram("add_628d", 1)));
    }

    @Test
    public void moreListClickMovesWhenTheListIsStoredAgain() throws Exception {
        ProgramListBean first = program(null, 5, "A", 1);
        first.setClick(true);
        daoManager.insertMoreProgram("more_628d", Arrays.asList(first, program(null, 7, "B", 1)));
        reopen();
        List<ProgramListBean> stored = daoManager.queryMoreProgram("more_628d", 1);
        assertEquals("A! B", names(stored));

        // the rows read back carry their keys, so storing them again replaces rather than adds
        stored.get(0).setClick(false);
        stored.get(1).setClick(true);
        daoManager.insertMoreProgram("more_628d", stored);
        reopen();
        assertEquals("A B!", names(daoManager.queryMoreProgram("more_628d", 1)));
    }

    @Test
    public void allListRowIsRewrittenByProgramName() throws Exception {
        daoManager.insertAllProgram("all_628d", Arrays.asList(program(1L, 10, "A", 1), program(2L, 20, "B", 1)));
        reopen();
        // Both rows hold the same fixed fields, and the query returns A, the first row stored.
        ProgramListBean byBluetooth = daoManager.queryAllProgramByBluetoothAndType("all_628d", 1, 3, 1);
        assertEquals("A", byBluetooth.getName());

        ProgramListBean changed = program(2L, 20, "B", 1);
        changed.setCommand("7BA0031D02");
        // Only the row named B takes the new command; A keeps its original one, as the reads below
        // show.
        assertTrue(daoManager.updateAllProgramByProgramName("all_628d", "B", changed));
        reopen();
        List<ProgramListBean> all = daoManager.queryAllProgram("all_628d", 1);
        assertEquals("A B", names(all));
        assertEquals("7BA0030100", all.get(0).getCommand());
        assertEquals("7BA0031D02", all.get(1).getCommand());
    }
}
