package com.ixnevia;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ixnevia.bean.GarageDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void parsesAServerShapedReplyAndReadsTheAppResources() {
        GarageDataBean bean = new Gson().fromJson(
                "{\"code\":0,\"msg\":\"\",\"count\":1,\"data\":[{\"id\":\"3\",\"name\":\"AMG GLS\",\"daily_rental\":\"465.00\"}]}",
                GarageDataBean.class);
        assertEquals(0, bean.code);
        assertEquals("465.00", bean.data.get(0).daily_rental);
        assertEquals("app", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
