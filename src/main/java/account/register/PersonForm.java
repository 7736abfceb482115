/*
 * Contract for a form that binds a Person, reveals extra fields, exposes its Context and returns
 * the Person to save.
 */
package account.register;

import android.content.Context;

import talbetra.com.napps.model.checkout.Person;

public interface PersonForm {
    void showExtraFields();

    PersonFormView bindPerson(Person person, boolean keepEditedCheck);

    Context getContext();

    Person getPersonToSave();
}
