/*
 * Turns a SerializedSpecKey into a composite selection on the F989999 table with equality tests on
 * the object id, user and language columns. A missing user becomes "DEFAULT", and an empty
 * language becomes a three-space value.
 */
package com.brivoza.database.services.spec;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.services.base.JDBServiceKey;
import com.brivoza.database.services.base.JDBServiceSelectionFactory;
import com.brivoza.database.services.serviceobj.F989999;

class SerializedSpecSelectionFactory
   implements JDBServiceSelectionFactory
{
   static final JDBServiceSelectionFactory INSTANCE =
      new SerializedSpecSelectionFactory();

   private SerializedSpecSelectionFactory() {
   }

   public JDBSelection newSelection(JDBServiceKey key) {
      // Only SerializedSpecKey is accepted; any other key type throws ClassCastException.
      SerializedSpecKey lkey = (SerializedSpecKey) key;
      JDBCompositeSelection selection = new JDBCompositeSelection();

      selection.addSelection(
         new JDBFieldComparison(
            F989999.OBJECT_ID_FIELD, JDBComparisonOp.EQ, lkey.getSpecReference().toString()));

      // getUser returns the name converted by JdeUtil.buildSerializeUserName, not the raw field.
      String user = lkey.getUser();
      if (user == null || "DEFAULT".equals(user)) {
         selection.addSelection(
            new JDBFieldComparison(
               F989999.USER_FIELD, JDBComparisonOp.EQ, "DEFAULT"));
      } else {
         selection.addSelection(
            new JDBFieldComparison(
               F989999.USER_FIELD, JDBComparisonOp.EQ, user));
      }

      String language = lkey.getLanguage();
      // A key built with setLanguage(null) holds "", so it queries "   "; the two-space value from
      // setLanguageNotrim has length 2 and is queried as is.
      if (language == null || language.length() <= 0) {
         selection.addSelection(
            new JDBFieldComparison(
               F989999.LANGUAGE_FIELD, JDBComparisonOp.EQ, "   "));
      } else {
         selection.addSelection(
            new JDBFieldComparison(
               F989999.LANGUAGE_FIELD, JDBComparisonOp.EQ, language));
      }

      return selection;
   }
}
