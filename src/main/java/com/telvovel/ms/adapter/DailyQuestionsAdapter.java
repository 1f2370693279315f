/*
 * Shows up to twenty-five daily questions as list rows and records each row's toggle choice back
 * into a journal answers object. The question texts come from the non-null columns of the
 * application questionnaire, in column order, and the answers live in the matching numbered
 * columns of the patient journal questionnaire. getView turns a list position into a column index
 * with getColumnForPosition, reads that column's question text and stored answer, and installs a
 * toggle listener that writes changes through setPJQAnswer. The answers object is edited in place,
 * so callers read the results through getPatientJournalQuestionnaire. The row count is recomputed
 * from the application questionnaire on every getCount call.
 */
package com.telvovel.ms.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvanor.sdk.models.ApplicationQuestionnaire;
import com.fenvanor.sdk.models.PatientJournalQuestionnaire;
import com.telvovel.ms.R;

import java.util.ArrayList;
import java.util.List;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

/**
 * {@link ArrayAdapter} for the list of questions which populates a {@link ListView} containing the questions
 * and is dynamic
 */
public class DailyQuestionsAdapter extends ArrayAdapter<String> {

    /**
     * Log tag for the per-row debug line and the missing-questionnaire error.
     */
    private final static String TAG = "DailyQuestionsAdapter";
    /**
     * Row layout, given to the superclass and inflated in getView; it must contain the layout,
     * label and toggle ids looked up there.
     */
    private static final int textViewResourceId = R.layout.list_item_patient_journal_daily_questions;

    /**
     * Target of every toggle change: setPJQAnswer writes into this object directly, and
     * getPatientJournalQuestionnaire returns this same reference.
     */
    private PatientJournalQuestionnaire pjqAnswers;
    /**
     * Source of the question texts; getCount and getColumnForPosition read its columns again on
     * each call, while the superclass list stays as it was built in the constructor.
     */
    private ApplicationQuestionnaire appQuestionnaire;
    /**
     * Used only to inflate rows in getView.
     */
    private Context context;

    /**
     * The superclass receives a question list built once here; a null application questionnaire
     * makes that list null, and getCount then reports zero rows.
     */
    public DailyQuestionsAdapter(Context context,
                                 ApplicationQuestionnaire appQuestionnaire,
                                 PatientJournalQuestionnaire pjquestionnaire) {

        super(context, textViewResourceId, getListOfQuestions(appQuestionnaire));
        this.context = context;
        this.appQuestionnaire = appQuestionnaire;
        this.pjqAnswers = pjquestionnaire;
    }

    /**
     * Collects question texts from columns one through twenty-five in order, skipping only null
     * columns, so an empty string still becomes a row. List index and column index differ once an
     * earlier column is null: with column one null and column two set, list item 0 is column index
     * 1. getColumnForPosition applies the same skip rule to map back.
     */
    private static List<String> getListOfQuestions(ApplicationQuestionnaire appQuestionnaire) {
        if(appQuestionnaire == null) {
            // A null questionnaire gives null rather than an empty list.
            return null;
        }

        List<String> han = new ArrayList<>();
        if(appQuestionnaire.getColumnOne() != null) {
            han.add(appQuestionnaire.getColumnOne());
        }
        if(appQuestionnaire.getColumnTwo() != null) {
            han.add(appQuestionnaire.getColumnTwo());
        }
        if(appQuestionnaire.getColumnThree() != null) {
            han.add(appQuestionnaire.getColumnThree());
        }

        if(appQuestionnaire.getColumnFour() != null) {
            han.add(appQuestionnaire.getColumnFour());
        }
        if(appQuestionnaire.getColumnFive() != null) {
            han.add(appQuestionnaire.getColumnFive());
        }
        if(appQuestionnaire.getColumnSix() != null) {
            han.add(appQuestionnaire.getColumnSix());
        }

        if(appQuestionnaire.getColumnSeven() != null) {
            han.add(appQuestionnaire.getColumnSeven());
        }
        if(appQuestionnaire.getColumnEight() != null) {
            han.add(appQuestionnaire.getColumnEight());
        }
        if(appQuestionnaire.getColumnNine() != null) {
            han.add(appQuestionnaire.getColumnNine());
        }

        if(appQuestionnaire.getColumnTen() != null) {
            han.add(appQuestionnaire.getColumnTen());
        }
        if(appQuestionnaire.getColumnEleven() != null) {
            han.add(appQuestionnaire.getColumnEleven());
        }
        if(appQuestionnaire.getColumnTwelve() != null) {
            han.add(appQuestionnaire.getColumnTwelve());
        }

        if(appQuestionnaire.getColumnThirteen() != null) {
            han.add(appQuestionnaire.getColumnThirteen());
        }
        if(appQuestionnaire.getColumnFourteen() != null) {
            han.add(appQuestionnaire.getColumnFourteen());
        }
        if(appQuestionnaire.getColumnFifteen() != null) {
            han.add(appQuestionnaire.getColumnFifteen());
        }

        if(appQuestionnaire.getColumnSixteen() != null) {
            han.add(appQuestionnaire.getColumnSixteen());
        }
        if(appQuestionnaire.getColumnSeventeen() != null) {
            han.add(appQuestionnaire.getColumnSeventeen());
        }
        if(appQuestionnaire.getColumnEighteen() != null) {
            han.add(appQuestionnaire.getColumnEighteen());
        }

        if(appQuestionnaire.getColumnNineteen() != null) {
            han.add(appQuestionnaire.getColumnNineteen());
        }
        if(appQuestionnaire.getColumnTwenty() != null) {
            han.add(appQuestionnaire.getColumnTwenty());
        }
        if(appQuestionnaire.getColumnTwentyone() != null) {
            han.add(appQuestionnaire.getColumnTwentyone());
        }
        if(appQuestionnaire.getColumnTwentytwo() != null) {
            han.add(appQuestionnaire.getColumnTwentytwo());
        }

        if(appQuestionnaire.getColumnTwentythree() != null) {
            han.add(appQuestionnaire.getColumnTwentythree());
        }
        if(appQuestionnaire.getColumnTwentyfour() != null) {
            han.add(appQuestionnaire.getColumnTwentyfour());
        }
        if(appQuestionnaire.getColumnTwentyfive() != null) {
            han.add(appQuestionnaire.getColumnTwentyfive());
        }
        return han;
    }

    /**
     * Binds one row: sets its stripe color, finds the column for the position, shows that column's
     * question and stored answer, and attaches a listener that saves new toggle values.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A negative position is rejected before any lookup, and convertView goes back unchanged.
        if(position < 0) {
            return convertView;
        }
        // Without both questionnaires there is no text or answer to bind, so convertView is
        // returned as given, which may be null.
        if(appQuestionnaire == null
           || pjqAnswers == null) {
            return convertView;
        }

        DailyQuestionViewHolderItem holder;

        // The holder tag lets a passed-in row skip the three findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, textViewResourceId, null);

            holder = new DailyQuestionViewHolderItem();
            holder.backgroundColorLayout = (LinearLayout) convertView.findViewById(R.id.daily_question_layout);
            holder.question = (TextView) convertView.findViewById(R.id.daily_question_question_label);
            holder.answerToggle = (MultiStateToggleButton) convertView.findViewById(R.id.daily_question_toggle_answer_btn);

            // Stored so the else branch can recover the cached views from a reused row.
            convertView.setTag(holder);

        } else {
            // The tag is a DailyQuestionViewHolderItem because the branch above is the only place
            // this adapter sets it.
            holder = (DailyQuestionViewHolderItem) convertView.getTag();
        }

        // Stripes the rows: position 0 and other even positions get tan, odd positions dark blue;
        // position 3 gives 3 % 2 = 1, so dark blue. The color is set on every bind, so a reused
        // row never keeps its old stripe.
        if(position >= 1) {
            if(position % 2 == 0) {
                holder.backgroundColorLayout.setBackgroundResource(R.color.background_tan);
            } else {
                holder.backgroundColorLayout.setBackgroundResource(R.color.holo_dark_blue);
            }
        } else {
            holder.backgroundColorLayout.setBackgroundResource(R.color.background_tan);
        }

        if(appQuestionnaire == null) {
            Log.e(TAG, "appQuestionnaire does not exist, not populating appQuestionnaire and answers");
            return convertView;
        }

        if (pjqAnswers != null) {

            // The question text comes from the column holding the position-th non-null question.
            final int column = getColumnForPosition(position);
            // getQuestionByPosition is keyed by column index, not list position; a column of -1
            // hits its default case and yields an empty string.
            String question = getQuestionByPosition(column);

            // Null or empty text leaves the label as it was, so no blank label is written.
            if(question != null && !question.isEmpty()) {
                holder.question.setText(question);
            }

            // -1 means no stored answer; it stays when the column is -1 or past 24 or when the
            // journal column is null, and then the toggle is not set.
            int answer = -1;

            // Column indexes 0 to 24 map to answer columns one to twenty-five. Any other index
            // leaves the answer at -1.
            switch (column) {
                // The journal getters return a boxed value, so the null check guards the unboxing
                // into the int answer; each case below follows the same pattern.
                case 0: {
                    if(pjqAnswers.getColumnOne() != null) {
                        answer = pjqAnswers.getColumnOne();
                    }
                    break;
                }

                case 1: {
                    if(pjqAnswers.getColumnTwo() != null) {
                        answer = pjqAnswers.getColumnTwo();
                    }
                    break;
                }

                case 2: {
                    if(pjqAnswers.getColumnThree() != null) {
                        answer = pjqAnswers.getColumnThree();
                    }

                    break;
                }

                case 3: {
                    if(pjqAnswers.getColumnFour() != null) {
                        answer = pjqAnswers.getColumnFour();
                    }

                    break;
                }

                case 4: {
                    if(pjqAnswers.getColumnFive() != null) {
                        answer = pjqAnswers.getColumnFive();
                    }
                    break;
                }

                case 5: {
                    if(pjqAnswers.getColumnSix() != null) {
                        answer = pjqAnswers.getColumnSix();
                    }

                    break;
                }

                case 6: {
                    if(pjqAnswers.getColumnSeven() != null) {
                        answer = pjqAnswers.getColumnSeven();
                    }

                    break;
                }

                case 7: {
                    if(pjqAnswers.getColumnEight() != null) {
                        answer = pjqAnswers.getColumnEight();
                    }

                    break;
                }

                case 8: {
                    if(pjqAnswers.getColumnNine() != null) {
                        answer = pjqAnswers.getColumnNine();
                    }

                    break;
                }

                case 9: {
                    if(pjqAnswers.getColumnTen() != null) {
                        answer = pjqAnswers.getColumnTen();
                    }

                    break;
                }

                case 10: {
                    if(pjqAnswers.getColumnEleven() != null) {
                        answer = pjqAnswers.getColumnEleven();
                    }

                    break;
                }

                case 11: {
                    if(pjqAnswers.getColumnTwelve() != null) {
                        answer = pjqAnswers.getColumnTwelve();
                    }

                    break;
                }

                case 12: {
                    if(pjqAnswers.getColumnThirteen() != null) {
                        answer = pjqAnswers.getColumnThirteen();
                    }

                    break;
                }

                case 13: {
                    if(pjqAnswers.getColumnFourteen() != null) {
                        answer = pjqAnswers.getColumnFourteen();
                    }

                    break;
                }

                case 14: {
                    if(pjqAnswers.getColumnFifteen() != null) {
                        answer = pjqAnswers.getColumnFifteen();
                    }

                    break;
                }

                case 15: {
                    if(pjqAnswers.getColumnSixteen() != null) {
                        answer = pjqAnswers.getColumnSixteen();
                    }

                    break;
                }

                case 16: {
                    if(pjqAnswers.getColumnSeventeen() != null) {
                        answer = pjqAnswers.getColumnSeventeen();
                    }

                    break;
                }

                case 17: {
                    if(pjqAnswers.getColumnEighteen() != null) {
                        answer = pjqAnswers.getColumnEighteen();
                    }

                    break;
                }

                case 18: {
                    if(pjqAnswers.getColumnNineteen() != null) {
                        answer = pjqAnswers.getColumnNineteen();
                    }

                    break;
                }

                case 19: {
                    if(pjqAnswers.getColumnTwenty() != null) {
                        answer = pjqAnswers.getColumnTwenty();
                    }

                    break;
                }

                case 20: {
                    if(pjqAnswers.getColumnTwentyone() != null) {
                        answer = pjqAnswers.getColumnTwentyone();
                    }

                    break;
                }

                case 21: {
                    if(pjqAnswers.getColumnTwentytwo() != null) {
                        answer = pjqAnswers.getColumnTwentytwo();
                    }

                    break;
                }

                case 22: {
                    if(pjqAnswers.getColumnTwentythree() != null) {
                        answer = pjqAnswers.getColumnTwentythree();
                    }

                    break;
                }

                case 23: {
                    if(pjqAnswers.getColumnTwentyfour() != null) {
                        answer = pjqAnswers.getColumnTwentyfour();
                    }

                    break;
                }

                case 24: {
                    if(pjqAnswers.getColumnTwentyfive() != null) {
                        answer = pjqAnswers.getColumnTwentyfive();
                    }

                    break;
                }
            }

            // using value in toggle to track what is selected for that question
            if (answer > -1) {
                // A stored answer selects the toggle state with that index.
                holder.answerToggle.setValue(answer);
            }

            // The listener captures this row's column index, so a change is written to the answer
            // column for that row. It is set again on every bind because recycled rows move
            // between positions.
            holder.answerToggle.setOnValueChangedListener(value -> {
                // A column of -1 still reaches setPJQAnswer, where negative indexes are dropped,
                // so a row with no matching column records nothing.
                setPJQAnswer(column, value);
            });

            // The logged answer is -1 when nothing was stored for this column.
            Log.d(TAG, "daily question:" + question + " answer:" + answer);
        }

        return convertView;
    }

    /**
     * Writes one answer into the journal column for a column index from 0 to 24; the parameter
     * named position receives the column index captured by getView's listener. A null answers
     * object, a negative value or index, or an index above 24 changes nothing.
     */
    private void setPJQAnswer(int position, int answer) {

        if(pjqAnswers != null) {
            if(answer < 0 || position < 0) {
                return;
            }

            // Case numbers follow the same order as getView's switch and getListOfQuestions, so
            // index 3 means column four in both questionnaires.
            switch(position) {
                case 0: {
                    pjqAnswers.setColumnOne(answer);
                    break;
                }

                case 1: {
                    pjqAnswers.setColumnTwo(answer);
                    break;
                }

                case 2: {
                    pjqAnswers.setColumnThree(answer);
                    break;
                }

                case 3: {
                    pjqAnswers.setColumnFour(answer);
                    break;
                }

                case 4: {
                    pjqAnswers.setColumnFive(answer);
                    break;
                }

                case 5: {
                    pjqAnswers.setColumnSix(answer);
                    break;
                }

                case 6: {
                    pjqAnswers.setColumnSeven(answer);
                    break;
                }

                case 7: {
                    pjqAnswers.setColumnEight(answer);
                    break;
                }

                case 8: {
                    pjqAnswers.setColumnNine(answer);
                    break;
                }

                case 9: {
                    pjqAnswers.setColumnTen(answer);
                    break;
                }

                case 10: {
                    pjqAnswers.setColumnEleven(answer);
                    break;
                }

                case 11: {
                    pjqAnswers.setColumnTwelve(answer);
                    break;
                }

                case 12: {
                    pjqAnswers.setColumnThirteen(answer);
                    break;
                }

                case 13: {
                    pjqAnswers.setColumnFourteen(answer);
                    break;
                }

                case 14: {
                    pjqAnswers.setColumnFifteen(answer);
                    break;
                }

                case 15: {
                    pjqAnswers.setColumnSixteen(answer);
                    break;
                }

                case 16: {
                    pjqAnswers.setColumnSeventeen(answer);
                    break;
                }

                case 17: {
                    pjqAnswers.setColumnEighteen(answer);
                    break;
                }

                case 18: {
                    pjqAnswers.setColumnNineteen(answer);
                    break;
                }

                case 19: {
                    pjqAnswers.setColumnTwenty(answer);
                    break;
                }

                case 20: {
                    pjqAnswers.setColumnTwentyone(answer);
                    break;
                }

                case 21: {
                    pjqAnswers.setColumnTwentytwo(answer);
                    break;
                }

                case 22: {
                    pjqAnswers.setColumnTwentythree(answer);
                    break;
                }

                case 23: {
                    pjqAnswers.setColumnTwentyfour(answer);
                    break;
                }

                case 24: {
                    pjqAnswers.setColumnTwentyfive(answer);
                    break;
                }

                // Indexes above 24 land here and are dropped.
                default: {

                }
            }
        }
    }

    /**
     * Returns the column index, 0 to 24, of the question shown at this list position, counting
     * only non-null columns. Returns -1 when there is no such column.
     */
    private int getColumnForPosition(int position) {
        if(appQuestionnaire == null || position < 0) {
            return -1;
        }
        // Same column order as getListOfQuestions, so the n-th non-null entry here is list item n.
        String[] columns = {
                appQuestionnaire.getColumnOne(), appQuestionnaire.getColumnTwo(),
                appQuestionnaire.getColumnThree(), appQuestionnaire.getColumnFour(),
                appQuestionnaire.getColumnFive(), appQuestionnaire.getColumnSix(),
                appQuestionnaire.getColumnSeven(), appQuestionnaire.getColumnEight(),
                appQuestionnaire.getColumnNine(), appQuestionnaire.getColumnTen(),
                appQuestionnaire.getColumnEleven(), appQuestionnaire.getColumnTwelve(),
                appQuestionnaire.getColumnThirteen(), appQuestionnaire.getColumnFourteen(),
                appQuestionnaire.getColumnFifteen(), appQuestionnaire.getColumnSixteen(),
                appQuestionnaire.getColumnSeventeen(), appQuestionnaire.getColumnEighteen(),
                appQuestionnaire.getColumnNineteen(), appQuestionnaire.getColumnTwenty(),
                appQuestionnaire.getColumnTwentyone(), appQuestionnaire.getColumnTwentytwo(),
                appQuestionnaire.getColumnTwentythree(), appQuestionnaire.getColumnTwentyfour(),
                appQuestionnaire.getColumnTwentyfive()
        };
        for(int column = 0; column < columns.length; column++) {
            // The null test comes first and && short-circuits, so position counts down only on
            // non-null columns. With columns one and three null and two and four set, position 1
            // skips index 0, passes index 1 because 1 == 0 is false and drops to 0, skips index 2,
            // then matches index 3 and returns 3.
            if(columns[column] != null && position-- == 0) {
                return column;
            }
        }
        // Reached when position is at least the number of non-null columns.
        return -1;
    }

    /**
     * Returns one column's text by column index 0 to 24, despite the name. A null questionnaire, a
     * null column, -1 or any index past 24 all give an empty string, never null.
     */
    private String getQuestionByPosition(int position) {

        if(appQuestionnaire == null) {
            return "";        
        }

        // Each case returns only non-null text; a null column breaks out to the shared
        // empty-string return.
        switch(position) {
            case 0: {
                if(appQuestionnaire.getColumnOne() != null) {
                    return appQuestionnaire.getColumnOne();
                }
                break;
            }

            case 1: {
                if(appQuestionnaire.getColumnTwo() != null) {
                    return appQuestionnaire.getColumnTwo();
                }
                break;
            }

            case 2: {
                if(appQuestionnaire.getColumnThree() != null) {
                    return appQuestionnaire.getColumnThree();
                }
                break;
            }

            case 3: {
                if(appQuestionnaire.getColumnFour() != null) {
                    return appQuestionnaire.getColumnFour();
                }
                break;
            }

            case 4: {
                if(appQuestionnaire.getColumnFive() != null) {
                    return appQuestionnaire.getColumnFive();
                }
                break;
            }

            case 5: {
                if(appQuestionnaire.getColumnSix() != null) {
                    return appQuestionnaire.getColumnSix();
                }
                break;
            }

            case 6: {
                if(appQuestionnaire.getColumnSeven() != null) {
                    return appQuestionnaire.getColumnSeven();
                }
                break;
            }

            case 7: {
                if(appQuestionnaire.getColumnEight() != null) {
                    return appQuestionnaire.getColumnEight();
                }
                break;
            }

            case 8: {
                if(appQuestionnaire.getColumnNine() != null) {
                    return appQuestionnaire.getColumnNine();
                }
                break;
            }

            case 9: {
                if(appQuestionnaire.getColumnTen() != null) {
                    return appQuestionnaire.getColumnTen();
                }
                break;
            }

            case 10: {
                if(appQuestionnaire.getColumnEleven() != null) {
                    return appQuestionnaire.getColumnEleven();
                }
                break;
            }

            case 11: {
                if(appQuestionnaire.getColumnTwelve() != null) {
                    return appQuestionnaire.getColumnTwelve();
                }
                break;
            }

            case 12: {
                if(appQuestionnaire.getColumnThirteen() != null) {
                    return appQuestionnaire.getColumnThirteen();
                }
                break;
            }

            case 13: {
                if(appQuestionnaire.getColumnFourteen() != null) {
                    return appQuestionnaire.getColumnFourteen();
                }
                break;
            }

            case 14: {
                if(appQuestionnaire.getColumnFifteen() != null) {
                    return appQuestionnaire.getColumnFifteen();
                }
                break;
            }

            case 15: {
                if(appQuestionnaire.getColumnSixteen() != null) {
                    return appQuestionnaire.getColumnSixteen();
                }
                break;
            }

            case 16: {
                if(appQuestionnaire.getColumnSeventeen() != null) {
                    return appQuestionnaire.getColumnSeventeen();
                }
                break;
            }

            case 17: {
                if(appQuestionnaire.getColumnEighteen() != null) {
                    return appQuestionnaire.getColumnEighteen();
                }
                break;
            }

            case 18: {
                if(appQuestionnaire.getColumnNineteen() != null) {
                    return appQuestionnaire.getColumnNineteen();
                }
                break;
            }

            case 19: {
                if(appQuestionnaire.getColumnTwenty() != null) {
                    return appQuestionnaire.getColumnTwenty();
                }
                break;
            }

            case 20: {
                if(appQuestionnaire.getColumnTwentyone() != null) {
                    return appQuestionnaire.getColumnTwentyone();
                }
                break;
            }

            case 21: {
                if(appQuestionnaire.getColumnTwentytwo() != null) {
                    return appQuestionnaire.getColumnTwentytwo();
                }
                break;
            }

            case 22: {
                if(appQuestionnaire.getColumnTwentythree() != null) {
                    return appQuestionnaire.getColumnTwentythree();
                }
                break;
            }

            case 23: {
                if(appQuestionnaire.getColumnTwentyfour() != null) {
                    return appQuestionnaire.getColumnTwentyfour();
                }
                break;
            }

            case 24: {
                if(appQuestionnaire.getColumnTwentyfive() != null) {
                    return appQuestionnaire.getColumnTwentyfive();
                }
                break;
            }

            default: {
            }
        }
        return "";
    }

    /**
     * Rows are never recycled, so getView always inflates a fresh row and no row keeps another
     * question's text, answer or toggle listener. Negative positions map to type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < 0) {
            return 0;
        } else if (position > getCount()) {
            return IGNORE_ITEM_VIEW_TYPE;
        } else {
            return IGNORE_ITEM_VIEW_TYPE;
        }
    }

    /**
     * Rows use IGNORE_ITEM_VIEW_TYPE, so this only needs to be at least one. With no rows it falls
     * back to the superclass value, because ListView requires at least one view type.
     */
    @Override
    public int getViewTypeCount() {
        // For a non-empty questionnaire this is the row count, from 1 to 25; getCount rebuilds the
        // question list on each of its two calls here.
        if (getCount() > 0) {
            return getCount();
        }
        return super.getViewTypeCount();
    }

    /**
     * Returns the held answers object itself, with every toggle change already written into it.
     */
    public PatientJournalQuestionnaire getPatientJournalQuestionnaire() {
        return pjqAnswers;
    }

    /**
     * A null argument is ignored and the current answers stay. notifyDataSetChanged is not called
     * here, so rows already on screen keep their toggle states until they are bound again.
     */
    public void setPatientJournalQuestionnaire(PatientJournalQuestionnaire pjquestionnaire) {
        if(pjquestionnaire != null) {
            this.pjqAnswers = pjquestionnaire;
        }
    }

    /**
     * Counts from a freshly built list rather than the superclass list, so later edits to the
     * application questionnaire change the count; the result is never more than 25.
     */
    @Override
    public int getCount() {

        if(appQuestionnaire == null) {
            return 0;
        }

        return getListOfQuestions(appQuestionnaire).size();
    }

    /**
     * Caches the row's background layout, label and toggle in the row tag so a reused row skips
     * findViewById.
     */
    static class DailyQuestionViewHolderItem {
        LinearLayout backgroundColorLayout;
        TextView question;
        MultiStateToggleButton answerToggle;
    }
}
