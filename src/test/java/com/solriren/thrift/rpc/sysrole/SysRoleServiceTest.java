/*
 * Checks that each SysRoleService call carries its arguments and result across a real Thrift
 * socket to a Mockito mock handler. Each test gets a fresh server on a free port, a fresh client
 * and, because JUnit makes a new instance per test, a fresh mock. Stubs are set before the client
 * call, so the server-side handler answers with the stubbed value. One test checks how handler
 * failures and missing results surface at the client. Another checks generated field enums against
 * SysRoleServiceFieldMaps through reflection.
 */
package com.solriren.thrift.rpc.sysrole;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SysRoleServiceTest {
    private final SysRoleService.Iface handler = mock(SysRoleService.Iface.class);
    private final SysRole role = new SysRole("r1", "admin", List.of("u1", "u2"));
    /**
     * Page 2 of size 10 matches grid below: total 12 with the remaining two rows.
     */
    private final PageForm pageForm = new PageForm(2, 10);
    private final DataGrid grid = new DataGrid(12, List.of(Map.of("id", "u1", "name", "Ann"), Map.of("id", "u2", "name", "Bob")));
    private TServer server;
    private TTransport transport;
    private SysRoleService.Client client;

    @BeforeEach
    void serve() throws Exception {
        TServerSocket socket = new TServerSocket(new InetSocketAddress("localhost", 0));
        server = new TSimpleServer(new TServer.Args(socket).processor(new SysRoleService.Processor<>(handler)));
        new Thread(server::serve).start();
        transport = new TSocket("localhost", socket.getServerSocket().getLocalPort());
        transport.open();
        client = new SysRoleService.Client(new TBinaryProtocol(transport));
    }

    /**
     * Closing the transport first lets the single-connection server end its session before stop.
     */
    @AfterEach
    void stop() {
        transport.close();
        server.stop();
    }

    @Test
    void roleCallsCarryArgumentsAndResults() throws Exception {
        // The server passes deserialized copies to the mock, so these stubs match by struct
        // equality, not identity.
        when(handler.findRole(pageForm)).thenReturn(grid);
        when(handler.addRole(role)).thenReturn(1);
        // Distinct results 1, 2, 3 show each reply reaches the call that asked for it.
        when(handler.delRole(role)).thenReturn(2);
        when(handler.editRole(role)).thenReturn(3);
        when(handler.ifDelete(role)).thenReturn(true);
        assertEquals(grid, client.findRole(pageForm));
        assertEquals(1, client.addRole(role));
        assertEquals(2, client.delRole(role));
        assertEquals(3, client.editRole(role));
        assertTrue(client.ifDelete(role));
    }

    @Test
    void userCallsCarryArgumentsAndResults() throws Exception {
        DataGrid other = new DataGrid(1, List.of(Map.of("id", "u3", "name", "Cid")));
        when(handler.assignedUserDatagrid(role, pageForm)).thenReturn(grid);
        when(handler.noAssignedUserDatagrid(role, pageForm)).thenReturn(other);
        when(handler.addUser(role)).thenReturn(true);
        when(handler.removeUser(role)).thenReturn(true);
        assertEquals(grid, client.assignedUserDatagrid(role, pageForm));
        assertEquals(other, client.noAssignedUserDatagrid(role, pageForm));
        assertTrue(client.addUser(role));
        assertTrue(client.removeUser(role));
    }

    @Test
    void menuCallsCarryArgumentsAndResults() throws Exception {
        List<TreeNode> tree = List.of(new TreeNode("m1", "System", ""), new TreeNode("m2", "Roles", "m1"));
        when(handler.menuListSync()).thenReturn(tree);
        when(handler.selectTreeNode(role)).thenReturn(List.of("m1", "m2"));
        when(handler.insertDeleteRoleModule(role)).thenReturn(true);
        assertEquals(tree, client.menuListSync());
        assertEquals(List.of("m1", "m2"), client.selectTreeNode(role));
        assertTrue(client.insertDeleteRoleModule(role));
    }

    @Test
    void handlerFailuresReachTheClient() throws Exception {
        // A runtime exception in the handler reaches the client as an INTERNAL_ERROR application
        // exception, not the original type.
        when(handler.addRole(any())).thenThrow(new IllegalStateException("database down"));
        TApplicationException thrown = assertThrows(TApplicationException.class, () -> client.addRole(role));
        assertEquals(TApplicationException.INTERNAL_ERROR, thrown.getType());
        // The same connection still serves a later call after the failure.
        when(handler.ifDelete(role)).thenReturn(true);
        assertTrue(client.ifDelete(role));

        // findRole is unstubbed, so the mock returns null and the reply carries no result, which
        // the client reports as MISSING_RESULT.
        thrown = assertThrows(TApplicationException.class, () -> client.findRole(pageForm));
        assertEquals(TApplicationException.MISSING_RESULT, thrown.getType());
    }

    @Test
    void fieldMapsFollowTheIdlFieldOrder() throws Exception {
        // Every declared field must be a static int array whose name ends in ArgsFields or
        // ResultFields, or the lookup below fails.
        for (var map : SysRoleServiceFieldMaps.class.getDeclaredFields()) {
            // For example, addRoleArgsFields becomes addRole_args, naming the nested struct whose
            // _Fields enum is loaded.
            String struct = map.getName().replaceFirst("ArgsFields$", "_args").replaceFirst("ResultFields$", "_result");
            Class<?> fields = Class.forName(SysRoleService.class.getName() + "$" + struct + "$_Fields");
            int[] cases = (int[]) map.get(null);
            // Entry at each enum ordinal must be that ordinal plus one: for a two-argument call
            // such as noAssignedUserDatagrid, cases starts 1, 2.
            for (int ordinal = 0; ordinal < fields.getEnumConstants().length; ordinal++) {
                assertEquals(ordinal + 1, cases[ordinal], map.getName());
            }
        }
    }
}
