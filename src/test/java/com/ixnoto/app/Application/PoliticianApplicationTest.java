/*
 * Checks the application at boot. The session starts unauthenticated, and the Retrofit endpoints
 * reach the stub server, returning a true status and every row of the professions table.
 * AppTest.signIn then leaves the account's name in the session's user model.
 */
package com.ixnoto.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnoto.app.AppTest;
import com.ixnoto.app.model.DropdownListModelResult;

import org.junit.Test;

import retrofit2.Response;

public class PoliticianApplicationTest extends AppTest {
    @Test
    public void bootsWithSessionAndRetrofitClientPointedAtTheSetting() throws Exception {
        assertFalse(app().getSessionUtility().getAuthenticationStatus());
        Response<DropdownListModelResult> response = app().getEndPoints().getProfessionList().execute();
        assertTrue(response.body().isStatus());
        assertEquals(server.table("professions").size(), response.body().getDropdownListModelList().size());
        signIn("Asha", "9876543210", "secret1");
        assertEquals("Asha", app().getSessionUtility().getUserModel().getName());
    }
}
