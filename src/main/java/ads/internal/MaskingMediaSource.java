/*
 * Wraps one child source and exposes a masking timeline in place of the child's, first a
 * placeholder built from the child's media item. A period requested before the child's timeline
 * arrives is kept as pendingPeriod and triggers child preparation if it has not begun; on the
 * first timeline callback its start position is resolved against that timeline and its child
 * period is created. Period uids are translated both ways between MaskingTimeline.PLACEHOLDER_ID
 * and the timeline's replacedId. The flags hasRealTimeline, preparePending and timelineReady track
 * this lifecycle, and releaseSource resets the last two.
 */
package ads.internal;

import android.util.Pair;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Masks the timeline and period ids of a {@link MediaSourceNode} and holds back child period
 * creation until the child timeline is available.
 */
public final class MaskingMediaSource extends CompositeSource {

  public final MediaSourceNode childSource;
  public final boolean useLazyPreparation;
  public final WindowInfo window;
  public final PeriodInfo period;

  public MaskingTimeline timeline;
  /**
   * Only one period can wait for the timeline; a second createPeriod before the timeline arrives
   * overwrites this reference.
   */
  public MaskingPeriod pendingPeriod;

  /**
   * Set on the first timeline callback and never cleared, not even by releaseSource, so after a
   * re-prepare new timelines are merged into the existing masking timeline and keep its uids.
   */
  public boolean hasRealTimeline;
  public boolean preparePending;
  public boolean timelineReady;

  /**
   * Creates a masking source around the given child, starting with a placeholder timeline
   * until the real timeline is available.
   */
  public MaskingMediaSource(MediaSourceNode mediaSource, boolean useLazyPreparation) {
    this.childSource = mediaSource;
    boolean lazy;
    if (useLazyPreparation) {
      mediaSource.isSingleWindow();
      lazy = true;
    } else {
      lazy = false;
    }
    this.useLazyPreparation = lazy;
    this.window = new WindowInfo();
    this.period = new PeriodInfo();
    mediaSource.getInitialTimeline();
    MediaDescriptor mediaItem = mediaSource.getMediaItem();
    this.timeline = new MaskingTimeline(new PlaceholderTimeline(mediaItem), WindowInfo.PLACEHOLDER_UID, MaskingTimeline.PLACEHOLDER_ID);
  }

  @Override
  public final void prepareSource(TransferObserver mediaTransferListener) {
    this.transferListener = mediaTransferListener;
    eventHandler = HandlerUtil.createHandler(null);
    // With lazy preparation the child is prepared only when the first period is created; otherwise
    // preparation starts here and preparePending stops createPeriod from starting it a second
    // time.
    if (!useLazyPreparation) {
      preparePending = true;
      prepareChild(null, childSource);
    }
  }

  @Override
  public final void releaseSource() {
    // Clearing both flags makes the next createPeriod queue a pending period and prepare the child
    // again.
    timelineReady = false;
    preparePending = false;
    super.releaseSource();
  }

  @Override
  public final void releasePeriod(MediaPeriodNode mediaPeriod) {
    MaskingPeriod period = (MaskingPeriod) mediaPeriod;
    MediaPeriodNode connectedMediaPeriod = period.childPeriod;
    // childPeriod stays null for a period whose child period was never created, so only periods
    // that reached the child are released there.
    if (connectedMediaPeriod != null) {
      MediaSourceNode mediaSource = period.source;
      mediaSource.releasePeriod(connectedMediaPeriod);
    }
    // Clearing the reference stops a later timeline callback from creating a child period for a
    // period already released.
    if (mediaPeriod == pendingPeriod) {
      pendingPeriod = null;
    }
  }

  @Override
  public final void onChildTimelineChanged(Object id, MediaSourceNode mediaSource, TimelineData timeline) {
    MaskingTimeline oldMaskingTimeline;
    PeriodId childPeriodPosition;
    if (timelineReady) {
      // The timeline was already published; only refresh the pending period's position.
      oldMaskingTimeline = this.timeline;
      this.timeline =
          oldMaskingTimeline.withTimeline(timeline);
      // The pending period already got its child period on the first callback, so
      // childPeriodPosition stays null and only its override is re-clamped against the new
      // timeline.
      if (pendingPeriod != null) {
        maskPeriodPosition(pendingPeriod.positionOverrideUs);
        childPeriodPosition = null;
      } else {
        childPeriodPosition = null;
      }
    } else {
      if (timeline.isEmpty()) {
        // The new timeline is empty; keep a placeholder unless a real timeline was seen before.
        if (hasRealTimeline) {
          oldMaskingTimeline = this.timeline.withTimeline(timeline);
        } else {
          Object dummy = WindowInfo.PLACEHOLDER_UID;
          Object id2 = MaskingTimeline.PLACEHOLDER_ID;
          oldMaskingTimeline =
              new MaskingTimeline(timeline, dummy, id2);
        }
        this.timeline = oldMaskingTimeline;
        childPeriodPosition = null;
      } else {
        // Only window 0 of the new timeline is used, for its uid and default position.
        timeline.getWindow(0, window, 0L);
        Object newWindowUid = window.uid;
        long windowDefaultPosUs = window.defaultPositionUs;
        long pendingPosUs;
        if (pendingPeriod != null) {
          // The pending position is in its period; the window position adds the period's offset.
          // A position at the old window's default stands for "default", so the new default wins.
          long maskingPendingPosUs = pendingPeriod.startPositionUs;
          this.timeline.getPeriodByUid(pendingPeriod.id.periodUid, this.period);
          maskingPendingPosUs += this.period.positionInWindowUs;
          this.timeline.getWindow(0, this.window, 0L);
          // Example: pending start 0 plus period offset 0 equals an old default of 0, so the new
          // default such as 5000000 is used; a pending start of 2000000 is kept as is.
          pendingPosUs = maskingPendingPosUs != this.window.defaultPositionUs ? maskingPendingPosUs : windowDefaultPosUs;
        } else {
          pendingPosUs = windowDefaultPosUs;
        }
        // Converts the chosen window position into a period uid and a position inside that period.
        Pair defPos = timeline.getPeriodPosition(this.window, this.period, 0, pendingPosUs);
        Object newPeriodUid = defPos.first;
        long periodPosUs = (Long) defPos.second;
        // The first real timeline fixes the window and period uids found here; later timelines
        // keep the uids already chosen.
        this.timeline =
            hasRealTimeline
                ? this.timeline.withTimeline(timeline)
                : new MaskingTimeline(timeline, newWindowUid, newPeriodUid);

        if (pendingPeriod != null) {
          maskPeriodPosition(periodPosUs);
          PeriodId oldMediaPeriodId = pendingPeriod.id;
          Object oldPeriodUid = oldMediaPeriodId.periodUid;
          Object periodUid = oldPeriodUid;
          // A pending id still carrying PLACEHOLDER_ID is rewritten to replacedId so the child
          // sees its own period uid.
          if (this.timeline.replacedId != null && oldPeriodUid.equals(MaskingTimeline.PLACEHOLDER_ID)) {
            periodUid = this.timeline.replacedId;
          }
          childPeriodPosition = oldMediaPeriodId.copyWithPeriodUid(periodUid);
        } else {
          childPeriodPosition = null;
        }
      }
    }
    hasRealTimeline = true;
    timelineReady = true;
    publishTimeline(this.timeline);

    if (childPeriodPosition != null) {
      MaskingPeriod maskingMediaPeriod = pendingPeriod;
      // getClass() acts as a null check; pendingPeriod is non-null here because
      // childPeriodPosition is only set when it was.
      maskingMediaPeriod.getClass();
      maskingMediaPeriod.createChildPeriod(childPeriodPosition);
    }
  }

  @Override
  public final PeriodId mapChildPeriodId(Object childSourcePeriodId, PeriodId mediaPeriodId) {
    Object periodUid = mediaPeriodId.periodUid;
    // Mask id if it equals the actual dummy id of the child's timeline.
    Object dummy = timeline.replacedId;
    if (dummy != null && dummy.equals(periodUid)) {
      periodUid = MaskingTimeline.PLACEHOLDER_ID;
    }
    return mediaPeriodId.copyWithPeriodUid(periodUid);
  }

  @Override
  public final MaskingPeriod createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
    MaskingPeriod mediaPeriod =
        new MaskingPeriod(id, allocator, startPositionUs);
    MediaSourceNode mediaSource = this.childSource;
    // A period may be bound to a source once; checkState is given the condition that the new
    // period has no source yet.
    StateChecks.checkState(mediaPeriod.source == null);
    mediaPeriod.source = mediaSource;
    if (timelineReady) {
      Object periodUid = id.periodUid;
      Object dummy = timeline.replacedId;
      if (dummy != null && periodUid.equals(MaskingTimeline.PLACEHOLDER_ID)) {
        periodUid = timeline.replacedId;
      }
      mediaPeriod.createChildPeriod(id.copyWithPeriodUid(periodUid));
    } else {
      pendingPeriod = mediaPeriod;
      // preparePending ensures the child is prepared once per prepare/release cycle even if
      // several periods are created before the timeline arrives.
      if (!preparePending) {
        preparePending = true;
        prepareChild(null, childSource);
      }
    }
    return mediaPeriod;
  }

  @Override
  public final void onChildSourceReleased() {
  }

  /**
   * Sets the pending period's position override, clamped to just before the end of its period.
   */
  @RequiresNonNull("pendingPeriod")
  public final void maskPeriodPosition(long newStartPositionUs) {
    MaskingPeriod mediaPeriod = pendingPeriod;
    int index = timeline.getIndexOfPeriod(mediaPeriod.id.periodUid);
    // A period uid missing from the current timeline leaves the override unchanged.
    if (index == -1) {
      return;
    }
    timeline.getPeriod(index, period, false);
    long newEndPositionUs =
        period.durationUs;
    // Example: with durationUs 10000000, a start of 12000000 becomes 9999999, and a duration of 0
    // gives max(0, -1) = 0; a duration of -9223372036854775807 (Long.MIN_VALUE + 1) skips
    // clamping.
    if (newEndPositionUs != -9223372036854775807L
        && newStartPositionUs >= newEndPositionUs) {
      newStartPositionUs = Math.max(0L, newEndPositionUs + -1L);
    }
    mediaPeriod.positionOverrideUs = newStartPositionUs;
  }

  @Override
  public final MediaDescriptor getMediaItem() {
    return childSource.getMediaItem();
  }
}
