/*
 * Sorts lists of model objects in place by insertion sort, one method per type. Most methods order
 * by a name or denormalized text, ignoring case. The fatigue answers order by a numeric sort id,
 * and the adherence logs use the medication text or, where that is null, the treatment type. Each
 * method returns at once on a null list and stops at the first null element or null key, so only
 * the part before it is ordered. Two methods wrap each pass in a try, so a failure is logged and
 * the loop moves on to the next index.
 */
package com.telvovel.ms.util;

import android.util.Log;

import com.fenvanor.sdk.models.IngestionMethod;
import com.fenvanor.sdk.models.MedicalCondition;
import com.fenvanor.sdk.models.Medication;
import com.fenvanor.sdk.models.Mood;
import com.fenvanor.sdk.models.PatientAdherenceLog;
import com.fenvanor.sdk.models.PatientFatigueAnswer;
import com.fenvanor.sdk.models.PatientMedicalCondition;
import com.fenvanor.sdk.models.PatientTreatment;
import com.fenvanor.sdk.models.SideEffect;
import com.fenvanor.sdk.models.Symptom;
import com.fenvanor.sdk.models.TestType;
import com.fenvanor.sdk.models.TreatmentType;

import java.util.List;

/**
 * Holds static methods only. In each pass, element i moves left past every earlier element with a
 * greater key, so indices 0..i-1 are already sorted before i is placed.
 */
public class SortUtils {

    /**
     * Sorts a List by medication, alphabetical, sorted a-z.
     * Stops at the first null item or item without a medication.
     */
    public static void insertionPatientTreatmentSort(List<PatientTreatment> items) {
        // A null list is left alone with no error. An empty list skips the loop.
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            PatientTreatment itemToMove = items.get(i);
            // Stopping here leaves this element and everything after it unsorted: for keys c,
            // null, a the list stays c, null, a. Because of this break, every element before i has
            // a non-null key, so the comparison below never reads a null key.
            if (itemToMove == null || itemToMove.getMedicationDenormalized() == null) break;
            int j;
            // The strict greater-than keeps equal keys in their original order, and
            // compareToIgnoreCase treats Abc and abc as equal. Example with b, A, c: at i=1, b
            // compares greater than A, so b shifts to index 1. Then j reaches 0 and A lands at 0,
            // giving A, b, c.
            for (j = i; j > 0 && items.get(j-1).getMedicationDenormalized().compareToIgnoreCase(itemToMove.getMedicationDenormalized()) > 0; j--) {
                items.set(j, items.get(j-1));
            }
            // The held element fills the gap left by the shifts. When nothing shifted, j equals i
            // and this rewrites the element in its own place.
            items.set(j, itemToMove);
        }
    }

    /**
     * Sorts a List by alphabetical, sorted a-z
     */
    public static void insertionTreatmentTypeSort(List<TreatmentType> items) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            TreatmentType itemToMove = items.get(i);
            if (itemToMove == null || itemToMove.getName() == null) break;
            int j;
            for (j = i; j > 0 && items.get(j-1).getName().compareToIgnoreCase(itemToMove.getName()) > 0; j--) {
                items.set(j, items.get(j-1));
            }
            items.set(j, itemToMove);
        }
    }

    /**
     * Sorts a List by alphabetical, sorted a-z
     */
    public static void insertionSideEffectSort(List<SideEffect> items) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            SideEffect itemToMove = items.get(i);
            if (itemToMove == null || itemToMove.getName() == null) break;
            int j;
            for (j = i; j > 0 && items.get(j-1).getName().compareToIgnoreCase(itemToMove.getName()) > 0; j--) {
                items.set(j, items.get(j-1));
            }
            items.set(j, itemToMove);
        }
    }

    /**
     * Sorts a List by alphabetical, sorted a-z
     */
    public static void insertionMedicalConditionSort(List<MedicalCondition> items) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            MedicalCondition itemToMove = items.get(i);
            if (itemToMove == null || itemToMove.getName() == null) break;
            int j;
            for (j = i; j > 0 && items.get(j-1).getName().compareToIgnoreCase(itemToMove.getName()) > 0; j--) {
                items.set(j, items.get(j-1));
            }
            items.set(j, itemToMove);
        }
    }

    /**
     * Sorts a List by alphabetical, sorted a-z
     */
    public static void insertionTestTypeSort(List<TestType> items) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            TestType itemToMove = items.get(i);
            if (itemToMove == null || itemToMove.getName() == null) break;
            int j;
            for (j = i; j > 0 && items.get(j-1).getName().compareToIgnoreCase(itemToMove.getName()) > 0; j--) {
                items.set(j, items.get(j-1));
            }
            items.set(j, itemToMove);
        }
    }

    /**
     * Sorts a List by alphabetical, sorted a-z
     */
    public static void insertionMedicationSort(List<Medication> items) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            // Any exception in this pass, such as one thrown by set on a list that cannot be
            // modified, is logged below. The loop then goes on with the next index instead of
            // passing the exception up.
            try {
                Medication itemToMove = items.get(i);
                if (itemToMove == null || itemToMove.getName() == null) break;
                int j;
                for (j = i; j > 0 && items.get(j - 1).getName().compareToIgnoreCase(itemToMove.getName()) > 0; j--) {
                    items.set(j, items.get(j - 1));
                }
                items.set(j, itemToMove);
            } catch (Exception e) {
                Log.e("SortUtils", "FAILED TO SORT", e);
            }
        }
    }

    /**
     * Sorts a List by alphabetical, sorted a-z
     */
    public static void insertionPatientMedicalConditionSort(List<PatientMedicalCondition> items) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            try {
                PatientMedicalCondition itemToMove = items.get(i);
                // The same null-stop rule applies here, keyed on the denormalized medical
                // condition text. The break leaves both the try and the loop.
                if (itemToMove == null || itemToMove.getMedicalConditionDenormalized() == null) break;
                int j;
                for (j = i; j > 0 && items.get(j - 1).getMedicalConditionDenormalized().compareToIgnoreCase(itemToMove.getMedicalConditionDenormalized()) > 0; j--) {
                    items.set(j, items.get(j - 1));
                }
                items.set(j, itemToMove);
            } catch (Exception e) {
                Log.e("SortUtils", "FAILED TO SORT", e);
            }
        }
    }

    /**
     * Orders ingestion methods by name, ignoring case, with the same null-stop rule as the other
     * name sorts.
     */
    public static void insertionIngestionSort(List<IngestionMethod> ingestionList) {
        if (ingestionList == null) return;
        for (int i = 0; i < ingestionList.size(); i++) {
            IngestionMethod itemToMove = ingestionList.get(i);
            if (itemToMove == null || itemToMove.getName() == null) break;
            int j;
            for (j = i; j > 0 && ingestionList.get(j-1).getName().compareToIgnoreCase(itemToMove.getName()) > 0; j--) {
                ingestionList.set(j, ingestionList.get(j-1));
            }
            ingestionList.set(j, itemToMove);
        }
    }

    public static void insertionSymptomSort(List<Symptom> symptomList) {
        if (symptomList == null) return;
        for (int i = 0; i < symptomList.size(); i++) {
            Symptom itemToMove = symptomList.get(i);
            if (itemToMove == null || itemToMove.getName() == null) break;
            int j;
            for (j = i; j > 0 && symptomList.get(j-1).getName().compareToIgnoreCase(itemToMove.getName()) > 0; j--) {
                symptomList.set(j, symptomList.get(j-1));
            }
            symptomList.set(j, itemToMove);
        }
    }

    public static void insertionPatientFatigueAnswerSort(List<PatientFatigueAnswer> pfAnswerList) {
        if (pfAnswerList == null) return;
        for (int i = 0; i < pfAnswerList.size(); i++) {
            PatientFatigueAnswer itemToMove = pfAnswerList.get(i);
            // The null check runs before the sort ids are unboxed for the numeric comparison
            // below. A missing id therefore ends the sort instead of failing.
            if (itemToMove == null || itemToMove.getSortId() == null) break;
            int j;
            // Gives ascending numeric order. For sort ids 3, 1, 2 the passes give 1, 3, 2 and then
            // 1, 2, 3.
            for (j = i; j > 0 && pfAnswerList.get(j - 1).getSortId() > itemToMove.getSortId(); j--) {
                pfAnswerList.set(j, pfAnswerList.get(j - 1));
            }
            pfAnswerList.set(j, itemToMove);
        }
    }

    /**
     * Sorts a List by alphabetical, sorted a-z
     */
    public static void insertionMoodSort(List<Mood> items) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            Mood itemToMove = items.get(i);
            if (itemToMove == null || itemToMove.getName() == null) break;
            int j;
            for (j = i; j > 0 && items.get(j-1).getName().compareToIgnoreCase(itemToMove.getName()) > 0; j--) {
                items.set(j, items.get(j-1));
            }
            items.set(j, itemToMove);
        }
    }

    /**
     * Sorts a List by medication, or by treatment type where there is no medication, alphabetical, sorted a-z
     */
    public static void insertionPatientAdherenceLogSort(List<PatientAdherenceLog> items) {
        if (items == null) return;
        for (int i = 0; i < items.size(); i++) {
            PatientAdherenceLog itemToMove = items.get(i);
            // Only the treatment type must be present. A null medication is replaced by the
            // treatment type as the key.
            if (itemToMove == null || itemToMove.getTreatmentTypeDenormalized() == null) break;
            // The first element has nothing before it to compare against. Skipping it also keeps
            // the code below from reading index -1.
            if (i == 0) continue;
            int j;
            // A is the moving element's key, and B is the key of the element just left of the
            // current gap. Both come from the medication text or, where that is null, the
            // treatment type.
            String orderStringA, orderStringB;

            // Medication may be null, in that case, use treatment
            orderStringA = itemToMove.getMedicationDenormalized() == null ? itemToMove.getTreatmentTypeDenormalized() : itemToMove.getMedicationDenormalized();

            // Set orderStringB
            orderStringB = items.get(i - 1).getMedicationDenormalized() == null ? items.get(i - 1).getTreatmentTypeDenormalized() : items.get(i - 1).getMedicationDenormalized();
            // The loop test compares against the stored B rather than rereading the list. So B
            // must be refreshed after every shift.
            for (j = i; j > 0 && orderStringB.compareToIgnoreCase(orderStringA) > 0; j--) {
                items.set(j, items.get(j-1));

                // Set the new order string B from the item before the next position
                if (j - 1 > 0 && j - 1 < items.size()) {
                    // After a shift into j, the next element to compare is at j-2. The guard skips
                    // this when j-1 is 0, and the loop then ends anyway because j drops to 0.
                    // Example with sorted b, d and then a at i=2: B is d, so d shifts to index 2
                    // and B becomes b. Then b shifts to 1, j reaches 0, and the order becomes a,
                    // b, d.
                    orderStringB = items.get(j - 2).getMedicationDenormalized() == null ? items.get(j - 2).getTreatmentTypeDenormalized() : items.get(j - 2).getMedicationDenormalized();
                }
            }
            // The log entry is placed in the gap the shifts opened, or back at i when none moved.
            items.set(j, itemToMove);
        }
    }
}
