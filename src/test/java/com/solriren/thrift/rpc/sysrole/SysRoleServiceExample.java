/*
 * Serves an in-memory SysRoleService handler over a Thrift socket and calls it once from a client,
 * printing each reply. Roles, user assignments and role menus live in three maps owned by the
 * handler. Both user-listing calls and findRole go through page(), which turns rows into a
 * DataGrid holding the full count and one page of rows. main starts the server on its own thread,
 * then uses a binary-protocol client on the same process.
 */
package com.solriren.thrift.rpc.sysrole;

import java.net.InetSocketAddress;
import java.util.*;
import java.util.stream.Collectors;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TSocket;

// A caller's own SysRoleService, kept in memory, served and called once through each of its twelve calls.
public class SysRoleServiceExample implements SysRoleService.Iface {
    /**
     * Keyed by role id; LinkedHashMap keeps insertion order, so findRole lists roles in the order
     * they were added.
     */
    private final Map<String, SysRole> roles = new LinkedHashMap<>();
    /**
     * Role id to assigned user ids, filled lazily by usersOf.
     */
    private final Map<String, Set<String>> roleUsers = new HashMap<>();
    private final Map<String, List<String>> roleMenus = new HashMap<>();
    /**
     * TreeMap orders users by id, so unassigned users of r1 after u1 is assigned come out as u2,
     * u3.
     */
    private final Map<String, String> users = new TreeMap<>(Map.of("u1", "Ann", "u2", "Bob", "u3", "Cid"));
    /**
     * The third value is another node's id, or empty for m1; menuListSync returns this fixed list
     * as is.
     */
    private final List<TreeNode> menus = List.of(new TreeNode("m1", "System", ""), new TreeNode("m2", "Roles", "m1"), new TreeNode("m3", "Users", "m1"));

    /**
     * Total is always rows.size(); the slice starts at (page-1)*rows, capped at the end. With 2
     * rows and PageForm(2, 1): from = min(2, 1) = 1 and the slice is [1, 2), one row. A page past
     * the end yields an empty slice. page below 1 gives a negative start, which subList rejects.
     */
    private static DataGrid page(List<Map<String, String>> rows, PageForm pageForm) {
        int from = Math.min(rows.size(), (pageForm.page - 1) * pageForm.rows);
        return new DataGrid(rows.size(), rows.subList(from, Math.min(rows.size(), from + pageForm.rows)));
    }

    /**
     * computeIfAbsent stores an empty set even for read-only calls such as ifDelete, including for
     * role ids never added.
     */
    private Set<String> usersOf(SysRole role) {
        return roleUsers.computeIfAbsent(role.id, id -> new HashSet<>());
    }

    /**
     * assigned picks users inside the role's set when true, outside it when false; rows carry id
     * and name.
     */
    private DataGrid userPage(SysRole role, PageForm pageForm, boolean assigned) {
        return page(users.entrySet().stream().filter(user -> usersOf(role).contains(user.getKey()) == assigned)
                .map(user -> Map.of("id", user.getKey(), "name", user.getValue())).collect(Collectors.toList()), pageForm);
    }

    public DataGrid findRole(PageForm pageForm) {
        return page(roles.values().stream().map(role -> Map.of("id", role.id, "name", role.name)).collect(Collectors.toList()), pageForm);
    }

    /**
     * putIfAbsent keeps the first role for a duplicate id and returns 0; editRole's replace
     * returns 0 for an unknown id.
     */
    public int addRole(SysRole role) { return roles.putIfAbsent(role.id, role) == null ? 1 : 0; }
    public int delRole(SysRole role) { return roles.remove(role.id) == null ? 0 : 1; }
    public int editRole(SysRole role) { return roles.replace(role.id, role) == null ? 0 : 1; }
    public boolean ifDelete(SysRole role) { return usersOf(role).isEmpty(); }
    public DataGrid assignedUserDatagrid(SysRole role, PageForm pageForm) { return userPage(role, pageForm, true); }
    public DataGrid noAssignedUserDatagrid(SysRole role, PageForm pageForm) { return userPage(role, pageForm, false); }
    /**
     * ids are read as user ids; returns whether the set changed, so repeating a call returns
     * false.
     */
    public boolean removeUser(SysRole role) { return usersOf(role).removeAll(role.ids); }
    public boolean addUser(SysRole role) { return usersOf(role).addAll(role.ids); }
    public List<TreeNode> menuListSync() { return menus; }
    public List<String> selectTreeNode(SysRole role) { return roleMenus.getOrDefault(role.id, List.of()); }

    /**
     * Here ids are read as menu ids; a copy replaces any earlier list for the role rather than
     * merging.
     */
    public boolean insertDeleteRoleModule(SysRole role) {
        roleMenus.put(role.id, new ArrayList<>(role.ids));
        return true;
    }

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port, read back below for the client.
        TServerSocket socket = new TServerSocket(new InetSocketAddress("localhost", 0));
        TServer server = new TSimpleServer(new TServer.Args(socket).processor(new SysRoleService.Processor<>(new SysRoleServiceExample())));
        // serve() blocks, so it runs on its own thread while main acts as client.
        new Thread(server::serve).start();
        TSocket transport = new TSocket("localhost", socket.getServerSocket().getLocalPort());
        transport.open();
        SysRoleService.Client client = new SysRoleService.Client(new TBinaryProtocol(transport));
        SysRole admin = new SysRole("r1", "Admin", List.of("u1", "u2"));
        SysRole editor = new SysRole("r2", "Editor", List.of());
        System.out.println("addRole r1: " + client.addRole(admin));
        System.out.println("addRole r2: " + client.addRole(editor));
        // setName changes editor itself and returns it, so r2 is replaced with the name Editors.
        System.out.println("editRole r2: " + client.editRole(editor.setName("Editors")));
        System.out.println("addUser r1 u1,u2: " + client.addUser(admin));
        // deepCopy leaves admin's ids at u1, u2 for later calls while removing only u2.
        System.out.println("removeUser r1 u2: " + client.removeUser(admin.deepCopy().setIds(List.of("u2"))));
        System.out.println("ifDelete r1: " + client.ifDelete(admin));
        System.out.println("assignedUserDatagrid r1: " + client.assignedUserDatagrid(admin, new PageForm(1, 10)));
        // Unassigned users are u2 and u3; page 2 of size 1 returns total 2 and the single row u3.
        System.out.println("noAssignedUserDatagrid r1 page 2 of 1 row: " + client.noAssignedUserDatagrid(admin, new PageForm(2, 1)));
        System.out.println("menuListSync: " + client.menuListSync());
        System.out.println("insertDeleteRoleModule r1 m1,m2: " + client.insertDeleteRoleModule(admin.deepCopy().setIds(List.of("m1", "m2"))));
        System.out.println("selectTreeNode r1: " + client.selectTreeNode(admin));
        System.out.println("delRole unknown r9: " + client.delRole(new SysRole("r9", "Ghost", List.of())));
        System.out.println("findRole: " + client.findRole(new PageForm(1, 10)));
        // Client is closed before stopping the server.
        transport.close();
        server.stop();
    }
}
