/*
 * Keeps the EditingActivity passed at construction as an EditorListener subclass, declaring no
 * overrides of its own.
 */
package app.callbacks;

import com.draterel.maker.icon.creator.template.design.activities.EditingActivity;

import listeners.EditorListener;

public class EditingAction extends EditorListener
{
 public final EditingActivity activity;

 public EditingAction (EditingActivity activity) {this.activity = activity;}

}
