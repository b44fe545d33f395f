package com.calsazo.calsazo.model.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Messages saved as SubjectActivity saves them are found by the member query of MyMsgListPresenter, newest
 * first, and marked read as MsgItemClickListener marks them.
 */
@RunWith(RobolectricTestRunner.class)
public class LitePalNewsBeanTest {

    private static LitePalNewsBean message(int memberId, String title) {
        LitePalNewsBean bean = new LitePalNewsBean();
        bean.setMemberId(memberId);
        bean.setTitle(title);
        bean.setBody("body of " + title);
        bean.setUrl("https://example.invalid/" + title);
        bean.setCreateTime("2024-01-31 12:00");
        bean.setRead(false);
        return bean;
    }

    @Test
    public void savedMessagesAreFoundByMemberNewestFirstAndMarkedRead() {
        assertTrue(message(42, "first").save());
        assertTrue(message(7, "other member").save());
        assertTrue(message(42, "second").save());

        List<LitePalNewsBean> found = DataSupport.where("memberId like ?", "42" + "%").order("id desc")
                .find(LitePalNewsBean.class);
        assertEquals(2, found.size());
        assertEquals("second", found.get(0).getTitle());
        assertEquals("first", found.get(1).getTitle());
        assertFalse(found.get(0).isRead());

        LitePalNewsBean stored = DataSupport.find(LitePalNewsBean.class, found.get(0).getId());
        stored.setRead(true);
        stored.update(found.get(0).getId());
        assertTrue(DataSupport.find(LitePalNewsBean.class, found.get(0).getId()).isRead());

        DataSupport.delete(LitePalNewsBean.class, found.get(1).getId());
        assertEquals(1, DataSupport.where("memberId like ?", "42%").find(LitePalNewsBean.class).size());
    }
}
