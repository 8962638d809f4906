/*
 * Runs one test against the exam score module's remote EJB views, each found through
 * RemoteApp.lookup under the module's application name. It saves an exam that holds one subject
 * and reads the exam back with its subjects. It then builds a one-student class through the
 * platform's remote facades, links that class to the exam, and expects the teacher's entry count
 * to be one. Later steps use the exam's generated id and the class's id, so the save has to come
 * before the link and the count.
 */
package com.elrinix.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.elrinix.app.pspmsasdsc.entity.ScClassRelation;
import com.elrinix.app.pspmsasdsc.entity.ScClassRelationId;
import com.elrinix.app.pspmsasdsc.entity.ScExam;
import com.elrinix.app.pspmsasdsc.entity.ScExamSubject;
import com.elrinix.app.pspmsasdsc.facade.impl.ScClassRelationFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.impl.ScExamFacadeImpl;
import com.elrinix.app.pspmsasdsc.facade.remote.IScClassRelationFacade;
import com.elrinix.app.pspmsasdsc.facade.remote.IScExamFacade;
import com.elrinix.platform.common.enums.OrganizationType;
import com.elrinix.platform.common.enums.UserType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.RemoteEjbInvoke;

/** The exam score EJB module's remote views (app elrinix-pspm-sa-sd-sc). */
public class ScExamIT {

    /**
     * Handed to RemoteApp.lookup, which builds names of the form
     * ejb:elrinix-pspm-sa-sd-sc/elrinix-pspm-sa-sd-sc-ejb//<bean simple name>!<view full class
     * name>.
     */
    private static final String APP = "elrinix-pspm-sa-sd-sc";

    @Test
    public void examWithSubjectIsStoredAndReadBack() throws Exception {
        // Each lookup builds a new scoped naming context with its own properties.
        IScExamFacade exams = RemoteApp.lookup(APP, ScExamFacadeImpl.class, IScExamFacade.class);
        ScExam exam = new ScExam();
        exam.setJctb010205("2026-2027");
        exam.setJctb010206("1");
        exam.setName("IT mid-term");
        exam.setExamType("1");
        exam.setOrgId(1L);
        // sc-teacher, the name between the commas, is the one passed to teacherEnterCount at the
        // end.
        exam.setInputPerson(",sc-teacher,");
        ScExamSubject subject = new ScExamSubject();
        // Both sides of the link are set: the subject points at its exam and the exam's collection
        // holds the subject, so the single save carries both.
        subject.setExam(exam);
        subject.setJctb010403("02");
        exam.getExamSubjects().add(subject);
        // stored with its subject (cascade): a subject stored alone comes back holding its exam as a lazy
        // proxy, which a Java 17 client cannot make
        exam = exams.update(exam);
        // The id is only known on the copy that update returns, which is why exam is reassigned
        // before getId is read.
        assertNotNull(exam.getId());

        // The read-back checks the name, exactly one subject, and that subject's code "02" as
        // saved.
        ScExam read = exams.getLazyExamSubjects(exam.getId());
        assertEquals("IT mid-term", read.getName());
        assertEquals(1, read.getExamSubjects().size());
        assertEquals("02", read.getExamSubjects().iterator().next().getJctb010403());

        // a class of one student takes it: the count asks the module's own beans (SCEjbInvoke) and the
        // platform's (EjbInvoke) from inside the module
        Organization klass = new Organization();
        klass.setName("IT class");
        klass.setOrgType(OrganizationType.CLASS);
        // The returned organization is kept because its generated id becomes part of the class
        // relation key further down.
        klass = RemoteEjbInvoke.getOrganizationFacade("localhost", "8080").add(klass);
        Jctb0201 student = new Jctb0201();
        student.setJctb020120("sc-student");
        student.setJctb020101("sc-student name");
        student.setUserType(UserType.STUDENT);
        UserOrgRoleRelation relation = new UserOrgRoleRelation();
        relation.setJctb0201(student);
        relation.setOrganization(klass);
        // Adding the relation to the student's own collection lets the single add of the student
        // also place the student in the class.
        student.getUserOrgRoles().add(relation);
        RemoteEjbInvoke.getUserFacade("localhost", "8080").add(student);
        ScClassRelationId id = new ScClassRelationId();
        id.setExamId(exam.getId());
        id.setZxxx03Id(klass.getId());
        // The relation's key pairs the exam id with the class id.
        RemoteApp.lookup(APP, ScClassRelationFacadeImpl.class, IScClassRelationFacade.class).update(new ScClassRelation(id));

        // One is expected because the linked class holds one student.
        assertEquals(1, exams.teacherEnterCount(exam.getId(), "sc-teacher"));
    }
}
