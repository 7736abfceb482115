/*
 * Fetches the department list and drives DepartmentsView. genericType gives the base presenter the
 * body type ArrayList<Department>. handleResponse hides loading, then marks each department as
 * root and shows it in order, or calls showEmpty for a null or empty list. Any error hides loading
 * and shows the retry screen.
 */
package departments;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.departments.Department;

public class DepartmentsPresenter extends BasePresenter {

    public DepartmentsPresenter(RestClient api, DepartmentsView view) {
        super(api, view);
    }

    @Override
    public Type genericType() {
        // The anonymous subclass keeps the generic argument, which a plain class literal would
        // lose.
        return new TypeToken<ArrayList<Department>>() {
        }.getType();
    }

    @Override
    public void handleResponse(Object result) {

        ArrayList<Department> departments = (ArrayList) result;

        ((DepartmentsView) mView).hideLoading();

        if (departments != null && departments.size() > 0) {
            for (Department department : departments) {
                department.setRoot(true);
                ((DepartmentsView) mView).showDepartment(department);
            }
        } else {
            ((DepartmentsView) mView).showEmpty();
        }

    }

    @Override
    public void handleResponseError(Object error) {
        ArrayList<Department> departments = (ArrayList) error;
        ((DepartmentsView) mView).hideLoading();
        ((DepartmentsView) mView).showOps();
    }

}
