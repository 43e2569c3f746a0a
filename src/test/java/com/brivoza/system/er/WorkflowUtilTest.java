/*
 * Starts an enterprise server, signs on user JDE and sends two XML requests through WorkflowUtil.
 * It checks the status and reply XML for a well-formed request and the status alone for a
 * truncated one. The user environment is freed and the server stopped in finally, even when an
 * assertion fails.
 */
package com.brivoza.system.er;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivoza.standin.EnterpriseServer;
import com.brivoza.system.er.interfaces.IERStateBase;
import com.brivoza.system.kernel.UserEnv;
import com.brivoza.system.kernel.UserEnvFixture;
import com.brivoza.system.net.JdeIntArrayPacket;
import com.brivoza.system.net.JdeMsg;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class WorkflowUtilTest {

    @Test
    void anXmlSystemFunctionIsAnsweredByTheWorkflowKernelOfTheUsersServer() throws Exception {
        EnterpriseServer server = EnterpriseServer.start();
        UserEnv userEnv = UserEnvFixture.signOn(server, "JDE", null);
        try {
            userEnv.getRemoteEnv("localhost", 16503);
            // Only getUserEnv returns anything; the event-scope methods do nothing and return
            // null.
            IERStateBase state = new IERStateBase() {
                public Object getEventScopeVariables() {
                    return null;
                }

                public void refreshEventScopeVariables() {
                }

                public void setEventScopeVariables(Object variables) {
                }

                public UserEnv getUserEnv() {
                    return userEnv;
                }
            };
            WorkflowUtil util = new WorkflowUtil(new Vector(), state, 0);

            JdeMsg reply = util.jdeNetXMLRemoteProcedureCall("<jdeRequest type=\"callmethod\" user=\"JDE\"/>");
            // The first int of the first packet is the status: 0 for this request and 1 for the
            // truncated one below.
            assertEquals(0, ((JdeIntArrayPacket) reply.getPacket(0)).getIntArray()[0]);
            String xml = util.getXMLReply(reply);
            // The reply repeats the callmethod type and adds the environment DV920 and the role
            // *ALL; the XML is passed as the failure message.
            assertTrue(xml.contains("type=\"callmethod\" environment=\"DV920\" role=\"*ALL\""), xml);

            JdeMsg refused = util.jdeNetXMLRemoteProcedureCall("<jdeRequest type=");
            assertEquals(1, ((JdeIntArrayPacket) refused.getPacket(0)).getIntArray()[0]);
        } finally {
            userEnv.free();
            server.stop();
        }
    }
}
