package com.ixnoto.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnoto.app.model.DropdownListModelResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PoliticianApplicationTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("ixnoto.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void bootsWithSessionAndRetrofitClientPointedAtTheSetting() throws Exception {
        PoliticianApplication app = (PoliticianApplication) RuntimeEnvironment.getApplication();
        assertFalse(app.getSessionUtility().getAuthenticationStatus());
        Response<DropdownListModelResult> response = app.getEndPoints().getProfessionList().execute();
        assertTrue(response.body().isStatus());
        assertEquals(server.table("professions").size(), response.body().getDropdownListModelList().size());
    }
}
