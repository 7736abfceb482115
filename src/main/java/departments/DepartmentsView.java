/*
 * Callbacks the presenter uses to show each top-level department, an empty result, or an error.
 */
package departments;

import talbetra.com.napps.core.BaseContract;
import talbetra.com.napps.model.departments.Department;

public interface DepartmentsView extends BaseContract.BaseView {

    void showDepartment(Department department);

    void showEmpty();

    void showOps();

}
