namespace java com.solriren.thrift.rpc.sysrole

// ids: the user ids of addUser/removeUser, the menu node ids of insertDeleteRoleModule
struct SysRole { 1: string id; 2: string name; 3: list<string> ids }
// page from 1, rows per page
struct PageForm { 1: i32 page; 2: i32 rows }
struct DataGrid { 1: i64 total; 2: list<map<string, string>> rows }
struct TreeNode { 1: string id; 2: string text; 3: string pid }

service SysRoleService {
  DataGrid findRole(1: PageForm pageForm)
  i32 addRole(1: SysRole role)
  i32 delRole(1: SysRole role)
  i32 editRole(1: SysRole role)
  bool ifDelete(1: SysRole role)
  DataGrid assignedUserDatagrid(1: SysRole role, 2: PageForm pageForm)
  DataGrid noAssignedUserDatagrid(1: SysRole role, 2: PageForm pageForm)
  bool removeUser(1: SysRole role)
  bool addUser(1: SysRole role)
  list<TreeNode> menuListSync()
  list<string> selectTreeNode(1: SysRole role)
  bool insertDeleteRoleModule(1: SysRole role)
}
