/*
 * Builds one lookup table per argument or result struct of the role service. Each table turns a
 * field enum constant's ordinal into a small fixed case number. Each table is sized to its enum's
 * constant count at run time and filled once, in the static initializer, when the class is first
 * used; constants not listed keep the value 0. Every assignment sits in its own guard, so a
 * constant missing from its enum at run time leaves that slot at 0 instead of failing class
 * initialization. The tables are package-visible, mutable arrays shared by every reader.
 */
package com.solriren.thrift.rpc.sysrole;

// Maps each _Fields constant's ordinal to its switch case number.
class SysRoleServiceFieldMaps {
    /**
     * Each array is indexed by the ordinal of the matching _Fields enum; a value of 1 or 2 marks a
     * known field, and 0 marks no case.
     */
    static final int[] findRoleArgsFields;
    static final int[] findRoleResultFields;
    static final int[] addRoleArgsFields;
    static final int[] addRoleResultFields;
    static final int[] delRoleArgsFields;
    static final int[] delRoleResultFields;
    static final int[] editRoleArgsFields;
    static final int[] editRoleResultFields;
    static final int[] ifDeleteArgsFields;
    static final int[] ifDeleteResultFields;
    static final int[] assignedUserDatagridArgsFields;
    static final int[] assignedUserDatagridResultFields;
    static final int[] noAssignedUserDatagridArgsFields;
    static final int[] noAssignedUserDatagridResultFields;
    static final int[] removeUserArgsFields;
    static final int[] removeUserResultFields;
    static final int[] addUserArgsFields;
    static final int[] addUserResultFields;
    static final int[] menuListSyncArgsFields;
    static final int[] menuListSyncResultFields;
    static final int[] selectTreeNodeArgsFields;
    static final int[] selectTreeNodeResultFields;
    static final int[] insertDeleteRoleModuleArgsFields;
    static final int[] insertDeleteRoleModuleResultFields;

    static {
        // Sizing by values().length keeps every ordinal of the enum in bounds. For example, a
        // result enum whose only constant is SUCCESS, at ordinal 0, gives a length-1 array that
        // the next step turns into {1}. The tables are filled in the reverse of their declaration
        // order, which changes nothing because no table reads another.
        insertDeleteRoleModuleResultFields = new int[SysRoleService.insertDeleteRoleModule_result._Fields.values().length];
        try {
            // The empty NoSuchFieldError handler lets initialization go on when SUCCESS is absent
            // from the enum at run time; the slot then stays 0, which readers see as no match.
            insertDeleteRoleModuleResultFields[SysRoleService.insertDeleteRoleModule_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        insertDeleteRoleModuleArgsFields = new int[SysRoleService.insertDeleteRoleModule_args._Fields.values().length];
        try {
            // Argument tables whose only listed constant is ROLE map it to case 1, just as result
            // tables map SUCCESS to 1.
            insertDeleteRoleModuleArgsFields[SysRoleService.insertDeleteRoleModule_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        selectTreeNodeResultFields = new int[SysRoleService.selectTreeNode_result._Fields.values().length];
        try {
            selectTreeNodeResultFields[SysRoleService.selectTreeNode_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        selectTreeNodeArgsFields = new int[SysRoleService.selectTreeNode_args._Fields.values().length];
        try {
            selectTreeNodeArgsFields[SysRoleService.selectTreeNode_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        menuListSyncResultFields = new int[SysRoleService.menuListSync_result._Fields.values().length];
        try {
            menuListSyncResultFields[SysRoleService.menuListSync_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // This table is only allocated and never written, so every entry stays 0 and no ordinal of
        // this enum maps to a case.
        menuListSyncArgsFields = new int[SysRoleService.menuListSync_args._Fields.values().length];
        addUserResultFields = new int[SysRoleService.addUser_result._Fields.values().length];
        try {
            addUserResultFields[SysRoleService.addUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        addUserArgsFields = new int[SysRoleService.addUser_args._Fields.values().length];
        try {
            addUserArgsFields[SysRoleService.addUser_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        removeUserResultFields = new int[SysRoleService.removeUser_result._Fields.values().length];
        try {
            removeUserResultFields[SysRoleService.removeUser_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        removeUserArgsFields = new int[SysRoleService.removeUser_args._Fields.values().length];
        try {
            removeUserArgsFields[SysRoleService.removeUser_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        noAssignedUserDatagridResultFields = new int[SysRoleService.noAssignedUserDatagrid_result._Fields.values().length];
        try {
            noAssignedUserDatagridResultFields[SysRoleService.noAssignedUserDatagrid_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        noAssignedUserDatagridArgsFields = new int[SysRoleService.noAssignedUserDatagrid_args._Fields.values().length];
        try {
            noAssignedUserDatagridArgsFields[SysRoleService.noAssignedUserDatagrid_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // PAGE_FORM has a guard of its own, so a missing ROLE cannot skip this assignment. ROLE
        // gets 1 and PAGE_FORM gets 2, giving two distinct cases; if ROLE is ordinal 0 and
        // PAGE_FORM ordinal 1, the array ends as {1, 2}.
        try {
            noAssignedUserDatagridArgsFields[SysRoleService.noAssignedUserDatagrid_args._Fields.PAGE_FORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        assignedUserDatagridResultFields = new int[SysRoleService.assignedUserDatagrid_result._Fields.values().length];
        try {
            assignedUserDatagridResultFields[SysRoleService.assignedUserDatagrid_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        assignedUserDatagridArgsFields = new int[SysRoleService.assignedUserDatagrid_args._Fields.values().length];
        try {
            assignedUserDatagridArgsFields[SysRoleService.assignedUserDatagrid_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Uses the same two-case layout as the unassigned-user table: ROLE maps to 1 and PAGE_FORM
        // to 2, each under its own guard.
        try {
            assignedUserDatagridArgsFields[SysRoleService.assignedUserDatagrid_args._Fields.PAGE_FORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        ifDeleteResultFields = new int[SysRoleService.ifDelete_result._Fields.values().length];
        try {
            ifDeleteResultFields[SysRoleService.ifDelete_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        ifDeleteArgsFields = new int[SysRoleService.ifDelete_args._Fields.values().length];
        try {
            ifDeleteArgsFields[SysRoleService.ifDelete_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        editRoleResultFields = new int[SysRoleService.editRole_result._Fields.values().length];
        try {
            editRoleResultFields[SysRoleService.editRole_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        editRoleArgsFields = new int[SysRoleService.editRole_args._Fields.values().length];
        try {
            editRoleArgsFields[SysRoleService.editRole_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        delRoleResultFields = new int[SysRoleService.delRole_result._Fields.values().length];
        try {
            delRoleResultFields[SysRoleService.delRole_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        delRoleArgsFields = new int[SysRoleService.delRole_args._Fields.values().length];
        try {
            delRoleArgsFields[SysRoleService.delRole_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        addRoleResultFields = new int[SysRoleService.addRole_result._Fields.values().length];
        try {
            addRoleResultFields[SysRoleService.addRole_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        addRoleArgsFields = new int[SysRoleService.addRole_args._Fields.values().length];
        try {
            addRoleArgsFields[SysRoleService.addRole_args._Fields.ROLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        findRoleResultFields = new int[SysRoleService.findRole_result._Fields.values().length];
        try {
            findRoleResultFields[SysRoleService.findRole_result._Fields.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Case numbers count within each table, not across tables. Here PAGE_FORM is the only
        // listed constant, so it takes 1, while in the datagrid argument tables PAGE_FORM takes 2.
        findRoleArgsFields = new int[SysRoleService.findRole_args._Fields.values().length];
        try {
            // If PAGE_FORM is missing at run time, the whole table stays zero and no field of this
            // struct maps to a case.
            findRoleArgsFields[SysRoleService.findRole_args._Fields.PAGE_FORM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
