/*
 * Decides whether to decline the transaction or send it online. It masks terminal bytes,
 * OR-combined with a card value when the card supplies one, against a transaction value over five
 * bytes, and declines on any set bit. It then checks five online-only flags on a terminal record.
 * FALSE means a decision was written into the shared decision object, and TRUE means neither check
 * fired.
 */
package com.s.analysis;

import com.s.assessment.Assessment;
import com.s.bytes.ByteOps;
import com.s.bytes.Bytes;
import com.s.gv.Session;
import com.s.kernel.KernelEnvironment;
import com.s.kernel.TagStore;
import com.s.logging.LogTag;
import com.billing.session.AccountTypeChecker;
import com.billing.session.ApplicationRecord;
import com.s.session.CryptogramDecision;
import com.s.session.IssuerActionCodeDenial;

import java.util.Arrays;

public final class ArqcVerifier implements Assessment {
   private TagStore cardData;
   private TagStore terminalData;
   private TagStore config;
   private LogTag tag = LogTag.create("ContactlessReaderSdk::core", "", "3.0.6");

   public ArqcVerifier(Session session) {
      this.cardData = ((KernelEnvironment)session.environment()).cardData();
      this.terminalData = ((KernelEnvironment)session.environment()).terminalData();
      this.config = ((KernelEnvironment)session.environment()).transactionData();
   }

   @Override
   public final Object performAssessment() {
      return this.checkDenial();
   }

   private Boolean checkDenial() {
      // Read up front but dereferenced only in the else branch, so a missing card entry is
      // tolerated when the null check below picks the first branch.
      ApplicationRecord ac = this.cardData.get(40718);
      ApplicationRecord cdolData = this.terminalData.get(14647585);
      ApplicationRecord applicationRecord = this.config.get(149);
      CryptogramDecision inconsistentTvr = (CryptogramDecision)this.config.get(-16777204);
      byte[] mkAc = applicationRecord.value().toByteArray();
      byte[] dataAuth = cdolData.value().toByteArray();
      // Five zero bytes are both the comparison target and the length of every mask, so only the
      // first five bytes of each array are examined.
      byte[] defaultAC = Bytes.zeros(5).toByteArray();
      byte[] tdol;
      // Without an issuer code only the terminal code is masked against the TVR
      if ((IssuerActionCodeDenial)this.cardData.get(40718) == null) {
         tdol = ByteOps.and(dataAuth, 0, mkAc, 0, defaultAC.length);
         if (!Arrays.equals(tdol, defaultAC)) {
            inconsistentTvr.decline();
            return Boolean.FALSE;
         }
      } else {
         // ORs terminal and card bytes first, then ANDs the result with the transaction value. For
         // example, terminal 00 00 00 00 00, card 00 00 08 00 00 and transaction 00 00 08 00 00
         // give 00 00 08 00 00, which is not zero, so the transaction is declined.
         tdol = ByteOps.and(ByteOps.or(dataAuth, 0, ac.value().toByteArray(), 0, defaultAC.length), 0, mkAc, 0, defaultAC.length);
         if (!Arrays.equals(tdol, defaultAC)) {
            inconsistentTvr.decline();
            return Boolean.FALSE;
         }
      }

      AccountTypeChecker tvr = (AccountTypeChecker)this.terminalData.get(40757);
      // Reached only when the mask produced all zeros. Any one of these online-only flags leads to
      // goOnline instead of TRUE.
      if (!tvr.isAttendedFinancialOnlineOnly() && !tvr.isUnattendedFinancialOnlineOnly() && !tvr.isAttendedMerchantOnlineOnly() && !tvr.isUnattendedMerchantOnlineOnly() && !tvr.isCardholderOnlineOnly()) {
         return Boolean.TRUE;
      } else {
         inconsistentTvr.goOnline();
         return Boolean.FALSE;
      }
   }
}
