/*
 * Relays notification events from a remote event manager to local subscribers, either by calling a
 * registered listener directly or by queuing events under a notification ID so a caller can poll
 * for them later. getInstance builds the one shared instance, whose initialize fetches the event
 * manager, exposes a callback object built around this service at a callback path, and registers
 * it with the manager for five element types and four event types. Both kinds of registration live
 * in one vector that is guarded by its own lock, and a counter caps how many ID registrations may
 * exist. eventOccurred matches an incoming event against every registration's event and element
 * types, then either calls the listener or enqueues a copy. getQueuedNotifications drains a queue
 * and, if it is empty, waits up to ten seconds for the next event.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.data.ElementType;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.NotificationEvent;
import com.ibm.dpsm.api.data.NotificationEventType;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.data.WBNotificationEventType;
import com.ibm.dpsm.api.ops.EventNotificationListener;
import com.ibm.dpsm.api.ops.EventNotificationManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.api.runtime.CRNotificationEventType;
import com.ibm.dpsm.api.runtime.impl.EventNotificationListenerImpl;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;
import com.ibm.dpsm.logging.services.Loggable.Level;

import java.rmi.RemoteException;
import java.util.Vector;

public class EventNotificationService extends AbstractRestService implements EventNotificationManagement
{
    private static final Loggable logger = IDPSMService.LogService.getLogger(EventNotificationService.class.getPackage().getName());
    private static EventNotificationService eventSvc = null;
    /**
     * Set by subscribe and shared by every instance; getClient returns it and unsubscribe
     * deregisters from it, so both see null until subscribe has run.
     */
    private static EventNotificationManagement eventMgr = null;
    /**
     * Replaced on each subscribe call, so unsubscribe removes whichever callback listener was
     * stored last.
     */
    private static EventNotificationListenerImpl eventListener = null;
    
    public final String SERVICE_NAME = EventNotificationManagement.class.getName();
    
    // Callback paths
    private static final String CB_PATH_EVENT = "/EventNotificationListenerImpl";
    
    /**
     * Holds the event listeners.
     */
    private Vector<ListenerInfo> listeners = new Vector<ListenerInfo>();
    
    /**
     * Caps only registrations made by notification ID; registrations of direct listeners are not
     * counted.
     */
    private static int MAX_QUEUED_NOTIFICATION_RECORDS = 6;

    /**
     * Holds the number of queued event notification records
     */
    private int currentQueuedRecords = 0;
    
    /**
     * The class lock makes construction and initialization happen once. The instance is published
     * only after initialize returns, so if initialize throws IllegalStateException, eventSvc stays
     * null and the next call tries again.
     */
    public static EventNotificationService getInstance() 
    {   
        synchronized (EventNotificationService.class) 
        {
            if (eventSvc == null) 
            {
                EventNotificationService svc = new EventNotificationService();
                svc.initialize();
                eventSvc = svc;
            }
        }
        return eventSvc;
    }
    
    /**
     * Private, so instances come only from getInstance.
     */
    private EventNotificationService() {}
    
    @Override
    protected void initialize()
    {
        super.initialize();
                
        logger.log(Level.FINE, "EventNotificationService:initialize(Start)");
        // Runs inside initialize, so the instance is already registered with the event manager by
        // the time getInstance hands it out.
        subscribe();
        logger.log(Level.FINE, "EventNotificationService:initialize(End)");
    }

    @Override
    protected RESTRPCClient getClient()
    {
        // Returns the shared event manager cast to the REST client type, so a manager of another
        // type makes this throw ClassCastException.
        return (RESTRPCClient) eventMgr ;
    }
    
    public void subscribe()
    {
        logger.log(Level.FINE, "EventNotificationService:subscribe(Start)");
        
        try
        {
            // A failure here is logged and thrown, so no registration is made with an old or
            // missing manager.
            eventMgr = getFactory().getEventManager();
        } 
        catch (RemoteException exc) {
            logger.log(Level.SEVERE, exc.getMessage(), exc);
            throw new IllegalStateException(exc);
        }
        
        eventListener = new EventNotificationListenerImpl(this);
        addCallback(CB_PATH_EVENT, eventListener, EventNotificationListener.class.getName());
        
        // The same five element types that addEventNotificationListener and addEventNotification
        // accept from local subscribers.
        ElementType[] elementTypes = new ElementType[5];
        
        elementTypes[0] = ElementType.TYPE_PHYSICAL_SERVER;
        elementTypes[1] = ElementType.TYPE_VIRTUAL_SERVER;
        elementTypes[2] = ElementType.TYPE_PHYSICAL_FRAME;
        elementTypes[3] = ElementType.TYPE_SYSTEM_FRAME;
        elementTypes[4] = ElementType.TYPE_POWERUNIT_FRAME;
        
        NotificationEventType[] eventTypes = new NotificationEventType[4];
        
        eventTypes[0] = CRNotificationEventType.EVENT_ADD_OBJECT;
        eventTypes[1] = CRNotificationEventType.EVENT_MODIFY_OBJECT;
        eventTypes[2] = CRNotificationEventType.EVENT_DELETE_OBJECT;
        eventTypes[3] = CRNotificationEventType.EVENT_HIB_STATUS;
        
        // A failed registration is only logged, unlike a failed manager lookup. The service still
        // starts, but it receives no remote events.
        try 
        {
            eventMgr.addEventNotificationListener(eventListener, elementTypes, eventTypes);
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
        }
        logger.log(Level.FINE, "EventNotificationService:subscribe(End)");
    }
    
    /**
     * Any exception, including one raised because subscribe never set eventMgr, is logged and
     * swallowed, so this never fails the caller.
     */
    public void unsubscribe() 
    {
        try {
            eventMgr.removeEventNotificationListener(eventListener);
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
        }
    }
    
    /**
     * Validates every element type and every event type before touching the list, so a single
     * unsupported entry rejects the whole call and nothing is stored. Null arrays, or null entries
     * in them, fail with NullPointerException. Empty arrays pass validation and store a
     * registration that never matches any event.
     */
    public void addEventNotificationListener(EventNotificationListener listener,
            ElementType[] elementTypes,
            NotificationEventType[] eventTypes)
    throws RemoteException, InvalidParameterException, SystemException
    {
        logger.entering("<<<<<<<<<<< Inside addEventNotificationListener method >>>>>>>>>>>>>");

        logger.log(Level.FINER, "IN addEventNotificationListener() METHOD>><<<<<<<  A D D I N G   T H E   E V E N T  L I S T E N E R  H E R E  >>>>>>>>>>>");

        // Direct-listener entries must carry a listener, because eventOccurred picks direct
        // delivery by a null notification ID and a non-null listener.
        if (listener == null)
            throw new InvalidParameterException("Null listener");
        
        /*-----------------------------------------------------------------+
        | First we see if all the ElementTypes are supported for this API. |
        +-----------------------------------------------------------------*/
        for (int i = 0; i < elementTypes.length; i++)
        {
            if ((elementTypes[i].equals(ElementType.TYPE_PHYSICAL_SERVER)) ||
                (elementTypes[i].equals(ElementType.TYPE_VIRTUAL_SERVER)) ||
                (elementTypes[i].equals(ElementType.TYPE_PHYSICAL_FRAME)) ||
                (elementTypes[i].equals(ElementType.TYPE_SYSTEM_FRAME)) ||
                (elementTypes[i].equals(ElementType.TYPE_POWERUNIT_FRAME)))
            {
                //
                // supported types we can continue
                //  
                continue;
            }
            else
            {
                logger.log(Level.FINER, "Not a supported elementt type " + 
                        elementTypes[i]);
             
                throw new InvalidParameterException("Not a supported element type " + 
                        elementTypes[i]);
            }
        }
        /*-----------------------------------------------------------------+
        | Then we see if all the EventTypes are supported for this API.    |
        +-----------------------------------------------------------------*/
        for (int i = 0; i < eventTypes.length; i++)
        {
            // Only add, delete and modify are accepted. For example, {ADD, MODIFY} passes, while
            // any other event type throws InvalidParameterException naming that type.
            if ((eventTypes[i].equals(WBNotificationEventType.EVENT_ADD_OBJECT)) ||
                (eventTypes[i].equals(WBNotificationEventType.EVENT_DELETE_OBJECT)) ||
                (eventTypes[i].equals(WBNotificationEventType.EVENT_MODIFY_OBJECT)))
            {
                //
                // supported types we can continue
                //  
                continue;
            }
            else
            {
                logger.log(Level.FINER, "Not a supported event type " + 
                        eventTypes[i]);
             
                throw new InvalidParameterException("Not a supported event type " + 
                        eventTypes[i]);
            }
        }

        
        /*--------------------------------------------------------------+
         | If this one is already registered, remove it.                 |
         +--------------------------------------------------------------*/
        if (isListenerRegistered(listener))
            removeEventNotificationListener(listener);
        
        /*-------------------------------------------------------------+
         | Store the data away.                                         |
         +-------------------------------------------------------------*/
        synchronized (listeners)
        {
            // A null notification ID marks this entry for direct delivery rather than queuing.
            // Because any earlier entry equal to this listener was removed just above, the new
            // types replace the old ones instead of adding to them.
            listeners.add(new ListenerInfo(listener, null, elementTypes, eventTypes));
        }
        logger.exiting("<<<<<<<<<< Exiting from  addEventNotificationListener()");   
    }
    /**
     * The filter is only logged; matching uses the element and event types alone.
     */
    public void addEventNotificationListener(EventNotificationListener listener,
            ElementType[] elementTypes,
            NotificationEventType[] eventTypes, 
            PropertySet filter)
    throws RemoteException, InvalidParameterException, SystemException
    {
       logger.entering("<<<<<<<<<<< Inside addEventNotificationListener method with filter >>>>>>>>>>>>>" + filter);

       addEventNotificationListener (listener, 
               elementTypes,
               eventTypes);

       logger.exiting("<<<<<<<<<< Exiting from  addEventNotificationListener()");   
    }
    public void removeEventNotificationListener(EventNotificationListener listener)
    throws RemoteException, InvalidParameterException, SystemException
    {
       logger.entering("<<<<<<<< Entering inside removeEventNotificationListener() method >>>>>>>>>>");
       logger.log(Level.FINER, "IN removeEventNotificationListener() METHOD>><<<<<<<  R E M O V I N G  E V E N T   L I S T E N E R  H E R E  >>>>>>>>>>>");
       // Removes only the first entry whose listener equals the argument and then stops, since
       // adding keeps at most one entry per listener. An unknown listener changes nothing.
       // Notification-ID entries are never touched, because their listener is null.
       synchronized (listeners) 
      {
         for (int i=0;i<listeners.size();i++)
         {
            ListenerInfo info = listeners.elementAt(i);
            if ((info.getListener() != null) &&
                ((info.getListener()).equals(listener)))
               {
                logger.log(Level.FINER, "found and removing the listener " + 
                           listener.getClass().getName());

                listeners.removeElementAt(i);
                break;
               }
         }
      }
       logger.exiting("<<<<<<<< Exiting from removeEventListener()");

    }
    /**
     * Determine whether or not a listener is currently registered
     */
    public boolean isListenerRegistered(EventNotificationListener listener)
        throws RemoteException, InvalidParameterException, SystemException
    {
        // Compares only entries that have a listener, so notification-ID entries never match. A
        // null argument returns false as long as the stored listeners' equals rejects null.
        synchronized (listeners) 
        {
            for (int i=0;i<listeners.size();i++)
            {
                ListenerInfo info = listeners.elementAt(i);
                if ((info.getListener() != null) &&
                    ((info.getListener()).equals(listener)))
                    return true;
            }
        }
        return false;
    }    
    //////////////////////////////////////////////////////////////////////////
    // addEventNotification
    //////////////////////////////////////////////////////////////////////////
    public void addEventNotification(String notificationID,
            ElementType[] elementTypes,
            NotificationEventType[] eventTypes)
    throws RemoteException, InvalidParameterException, SystemException
    {
        logger.entering("<<<<<<<<<<< Inside addEventNotification method >>>>>>>>>>>>>");

        logger.log(Level.FINER, "IN addEventNotification() METHOD>><<<<<<<  A D D I N G   T H E   E V E N T  ID  H E R E  >>>>>>>>>>>");

        // ID entries need a non-null ID, because every lookup by ID skips entries whose ID is
        // null.
        if (notificationID == null)
            throw new InvalidParameterException("Null notificationID");
        
        /*-----------------------------------------------------------------+
        | First we see if all the ElementTypes are supported for this API. |
        +-----------------------------------------------------------------*/
        for (int i = 0; i < elementTypes.length; i++)
        {
            if ((elementTypes[i].equals(ElementType.TYPE_PHYSICAL_SERVER)) ||
                (elementTypes[i].equals(ElementType.TYPE_VIRTUAL_SERVER)) ||
                (elementTypes[i].equals(ElementType.TYPE_PHYSICAL_FRAME)) ||
                (elementTypes[i].equals(ElementType.TYPE_SYSTEM_FRAME)) ||
                (elementTypes[i].equals(ElementType.TYPE_POWERUNIT_FRAME)))
            {
                //
                // supported types we can continue
                //  
                continue;
            }
            else
            {
                logger.log(Level.FINER, "Not a supported elementt type " + 
                        elementTypes[i]);
             
                throw new InvalidParameterException("Not a supported element type " + 
                        elementTypes[i]);
            }
        }
        /*-----------------------------------------------------------------+
        | Then we see if all the EventTypes are supported for this API.    |
        +-----------------------------------------------------------------*/
        for (int i = 0; i < eventTypes.length; i++)
        {
            if ((eventTypes[i].equals(WBNotificationEventType.EVENT_ADD_OBJECT)) ||
                (eventTypes[i].equals(WBNotificationEventType.EVENT_DELETE_OBJECT)) ||
                (eventTypes[i].equals(WBNotificationEventType.EVENT_MODIFY_OBJECT)))
            {
                //
                // supported types we can continue
                //  
                continue;
            }
            else
            {
                logger.log(Level.FINER, "Not a supported event type " + 
                        eventTypes[i]);
             
                throw new InvalidParameterException("Not a supported event type " + 
                        eventTypes[i]);
            }
        }

        
        /*--------------------------------------------------------------+
         | If this one is already registered, remove it.                 |
         +--------------------------------------------------------------*/
        if (isListenerRegistered(notificationID))
            removeEventNotification(notificationID);
        
        // The replace step above has already lowered the counter, so re-adding an existing ID at
        // the cap succeeds. With 6 IDs stored, re-adding one drops the count to 5 and then raises
        // it back to 6. A new seventh ID throws SystemException, and nothing is stored.
        synchronized (listeners)
        {
            if (currentQueuedRecords >= MAX_QUEUED_NOTIFICATION_RECORDS)
                throw new SystemException("Maximum number of queued notifications would be exceeded. current="+currentQueuedRecords+" max="+MAX_QUEUED_NOTIFICATION_RECORDS);

            currentQueuedRecords++;
        }

        /*-------------------------------------------------------------+
         | Store the data away.                                         |
         +-------------------------------------------------------------*/
        synchronized (listeners)
        {
            // A null listener marks this entry for queuing: eventOccurred will enqueue matching
            // events here for getQueuedNotifications to collect.
            listeners.add(new ListenerInfo(null, notificationID, elementTypes, eventTypes));
        }
        logger.exiting("<<<<<<<<<< Exiting from  addEventNotification()");   
    }
    //////////////////////////////////////////////////////////////////////////
    // addEventNotification
    //////////////////////////////////////////////////////////////////////////

    public void addEventNotification(String notificationID,
            ElementType[] elementTypes,
            NotificationEventType[] eventTypes, 
            PropertySet filter_keys)
    throws RemoteException, InvalidParameterException, SystemException
    {
        logger.entering("<<<<<<<<<<< Inside addEventNotification method with filter >>>>>>>>>>>>>" + filter_keys);

        // filter_keys is only logged; the registration is identical to the three-argument form.
        addEventNotification (notificationID,
                elementTypes, 
                eventTypes);

        logger.exiting("<<<<<<<<<< Exiting from  addEventNotification()");   
    }
    //////////////////////////////////////////////////////////////////////////
    // removeEventNotification
    //////////////////////////////////////////////////////////////////////////
    public void removeEventNotification(String notificationID)
    throws RemoteException, InvalidParameterException, SystemException
    {
        logger.entering("<<<<<<<< Entering inside removeEventNotification() method >>>>>>>>>>");
        logger.log(Level.FINER, "IN removeEventNotificationListener() METHOD>><<<<<<<  R E M O V I N G  E V E N T   I D  H E R E  >>>>>>>>>>>");
        // Removes the first entry carrying this ID and decrements the counter only when one is
        // found, so the counter keeps equal to the number of stored ID entries. Any events still
        // queued in the removed entry are dropped with it. An unknown or null ID changes nothing.
        synchronized (listeners) 
        {
            for (int i=0;i<listeners.size();i++)
            {
                ListenerInfo info = listeners.elementAt(i);
                if ((info.getNotificationID() != null) &&
                    ((info.getNotificationID()).equals(notificationID)))
                    {
                        logger.log(Level.FINER, "found and removing the notificationID " + notificationID);
                        listeners.removeElementAt(i);
                        currentQueuedRecords--;
                        break;
                    }
            }
        }
        logger.exiting("<<<<<<<< Exiting from removeEventNotification()");
    }
    //////////////////////////////////////////////////////////////////////////
    // getQueuedNotifications
    //////////////////////////////////////////////////////////////////////////
    public NotificationEvent[] getQueuedNotifications(String notificationID)
    throws RemoteException, InvalidParameterException, SystemException
    {
        logger.entering("<<<<<<<< Entering inside getQueuedNotifications() method >>>>>>>>>>");
        logger.log(Level.FINER, "IN getQueuedNotifications() METHOD>><<<<<<<  G E T Q U E U E D N O T I F I C A T I O N S   E V E N T   I D  H E R E  >>>>>>>>>>>");

        ListenerInfo info = null;
        synchronized (listeners) 
        {
            // Scans the whole list without breaking and keeps the last match; the replace-on-add
            // rule keeps at most one entry per ID anyway.
            for (int i=0;i<listeners.size();i++)
            {
                ListenerInfo infoTmp = listeners.elementAt(i);
                if ((infoTmp.getNotificationID() != null) &&
                    ((infoTmp.getNotificationID()).equals(notificationID)))
                    {
                        info = infoTmp;
                    }
            }
        }
        
        if (info != null)
        {
            // Draining clears the queue, so each event is handed to only one poll.
            NotificationEvent[] arr = info.getRemoveQueuedEvents();
    
            // If events are already waiting, they are returned at once without any wait.
            if (arr != null && arr.length > 0)
            {
                return arr;
            }
            else
            {
                // Wait a bit for some automatic time
                final long WAIT_TIME = 10000L;
                // Wait for the event to occur
                info.waitABit( WAIT_TIME );
            }
            // Drains a second time after the wait. If no event arrived within 10 s, this returns a
            // zero-length array rather than null.
            return info.getRemoveQueuedEvents();
        }
        logger.exiting("<<<<<<<< Exiting from removeEventNotification() listener not found " );
        // Reached only when no entry carries this ID, including a null ID or one that has since
        // been removed.
        throw new InvalidParameterException("notificationID not found");
    }
    /**
     * Determine whether or not a listener is currently registered
     */
    public boolean isListenerRegistered(String notificationID)
        throws RemoteException, InvalidParameterException, SystemException
    {
        // Overload for ID entries. Direct-listener entries have null IDs and are skipped, so they
        // never match here.
        synchronized (listeners) 
        {
            for (int i=0;i<listeners.size();i++)
            {
                ListenerInfo info = listeners.elementAt(i);
                if ((info.getNotificationID() != null) &&
                    ((info.getNotificationID()).equals(notificationID)))
                    return true;
            }
        }
        return false;
    } 
    
    /**
     * Iterates over a copy of the listeners without holding their lock, so a slow listener cannot
     * block registration, and a concurrent removal makes no other listener miss the event.
     */
    public void eventOccurred(NotificationEvent evt)
    throws RemoteException
    {
        // A null event fails here with NullPointerException before anything is logged.
        NotificationEventType evtEventType = evt.getEventType();
        ElementType evtElementType = evt.getElementType();
        logger.entering("<<<<<<<< Entering EventNotificationService.eventOccurred() method >>>>>>>>>>");
       logger.log(Level.FINER, "IN EventNotificationService.eventOccurred() METHOD>>>>>>");
        // The snapshot is taken at this point, so registrations added during delivery miss this
        // event and registrations removed during delivery may still receive it.
        Vector<ListenerInfo> listeners = new Vector<ListenerInfo>(this.listeners);

        for (int i=0;i<listeners.size();i++)
        {
            ListenerInfo info = null;
            
            try
            {
                info = listeners.elementAt(i);
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                break;
            }
            
            NotificationEventType[] infoEventTypes = info.getEventTypes();
            ElementType[] infoElementTypes = info.getElementTypes();
            EventNotificationListener listener  = info.getListener();
            
            // Search for a Matching Event Type
            // ----------------------------------------------------------
            boolean matchEventType   = false;
            NotificationEventType desiredEventType = null;
            
            // Event types are compared by value() rather than equals, so a remote event type and a
            // subscriber's type with the same value match. desiredEventType keeps the subscriber's
            // own constant, so the subscriber sees the type it registered with.
            for (int j=0;j<infoEventTypes.length;j++)
            {
                if (infoEventTypes[j].value() == evtEventType.value())
                {
                    matchEventType = true;
                    desiredEventType = infoEventTypes[j];
                    break;
                }
            }
            
            // Search for a Matching Element Type
            // ----------------------------------------------------------
            boolean matchElementType = false;
            // Element types are searched only after an event-type match, and they are compared
            // with equals.
            if (matchEventType)
            {
                for (int j=0;j<infoElementTypes.length;j++)
                {
                    if (infoElementTypes[j].equals(evtElementType))
                    {
                        matchElementType = true;
                        break;
                    }
                }
            }
            // Send Event
            // ----------------------------------------------------------
            if (matchEventType && matchElementType)
            {
                // Builds a fresh event for each matching subscriber, carrying that subscriber's
                // event type and the incoming event's element, previous and new elements, time and
                // data. The changed element is copied separately through its setter.
                NotificationEvent subscriberEvt = new NotificationEvent(desiredEventType, evt.getElementType(), evt.getPreviousElement(),
                            evt.getNewElement(), evt.getTime(), evt.getData());
                subscriberEvt.setChangedElement(evt.getChangedElement());
                // Any Throwable from a listener or from queuing is logged at INFO and the loop
                // moves on, so one failing subscriber does not stop delivery to the rest.
                try
                {
                    // Event Queueing
                    if (info.getNotificationID() != null)
                        info.enqueueEvent(subscriberEvt);
                    // Regular Event Notification
                    else if (listener != null)
                        listener.eventOccurred(subscriberEvt);
                }
                catch (Throwable t)
                {
                   logger.log(Level.INFO, t.getMessage(), t);
                }
            }
        }       
        logger.exiting("<<<<<<<< Exiting from EventNotificationService.eventOccurred()" );
    }

    /**
     * One registration: either a direct listener or a notification ID, together with the element
     * and event types it wants. The arrays are stored by reference, so later changes by the caller
     * alter what matches. The queue is used only by ID entries.
     */
    static class ListenerInfo
    {      
        private EventNotificationListener listener;
        private String notificationID;
        private ElementType[] elementTypes;
        private NotificationEventType[] eventTypes;
        /**
         * Its monitor guards the contents and also serves as the wait/notify channel between
         * enqueueEvent and waitABit.
         */
        private Vector<NotificationEvent> queue = new Vector<NotificationEvent>();

        public ListenerInfo(EventNotificationListener listener, String notificationID, ElementType[] elementTypes,
                    NotificationEventType[] eventTypes)
        {
            this.listener = listener;
            this.notificationID = notificationID;
            this.elementTypes = elementTypes;
            this.eventTypes = eventTypes;
        }
        public EventNotificationListener getListener()
        {
            return listener;
        }
        public String getNotificationID() 
        {
            return notificationID;
        }
        public ElementType[] getElementTypes()
        {
            return elementTypes;
        }
        public NotificationEventType[] getEventTypes()
        {
            return eventTypes;
        }
        
        /**
         * Appends the event, then prunes only once the queue holds more than 100 events. Pruning
         * walks from the front, which holds the oldest arrivals, removes events whose time is more
         * than 20000 ms before now, and stops at the first newer one.
         */
        public void enqueueEvent( NotificationEvent evt )
        {
            synchronized (queue)
            {
                queue.addElement( evt );
                
                // The following code is used to put a limit on
                // the number of events in the event queue.
                
                final long MAX_QUEUE_TIME = 20000L;
                final int MIN_QUEUE_LENGTH = 100;
                int pruneCount = 0;
                
                long now = System.currentTimeMillis();
                // For example, with 101 queued events where the first 5 are over 20 s old, those 5
                // are removed and pruneCount becomes 5.
                if ( queue.size() > MIN_QUEUE_LENGTH )
                {
                    for ( int i = 0; i < queue.size(); i++ )
                    {
                        NotificationEvent evtTmp = queue.elementAt( i );
                        if ( evtTmp.getTime() < (now - MAX_QUEUE_TIME) )
                        {
                            queue.removeElementAt( i );
                            // Steps back because the removal shifted the next element into index
                            // i.
                            i--;
                            // A marker from an earlier prune passes on its count.
                            pruneCount += evtTmp.getEventType() == WBNotificationEventType.EVENT_EVENTS_PRUNNED
                                    ? Integer.parseInt(evtTmp.getData().replaceAll("\\D", "")) : 1;
                            if ( logger.isLoggable(Level.FINEST) )
                            {
                                logger.log(Level.FINER, "EventNotificationService.enqueueEvent Prunning: "+evtTmp.getFromEvent());
                            }
                        }
                        else
                        {
                            // Stops at the first event that is recent enough, so old events behind
                            // a newer one stay in the queue.
                            break;
                        }
                    }
                    if ( pruneCount != 0 )
                    {
                        logger.log( Level.FINER, "EventNotificationService.enqueueEvent Prunned Event Num=" + pruneCount);
                        // Records how many events were dropped, for example NUMBER_PRUNNED=5;. Its
                        // time is set 100 ms past the age limit, so the next prune always counts
                        // it as old and folds its count into the new total; a marker of 5 pruned
                        // together with 3 more events yields 8.
                        NotificationEvent prunedMarker = new NotificationEvent( WBNotificationEventType.EVENT_EVENTS_PRUNNED,
                                null, null, null, System.currentTimeMillis()-MAX_QUEUE_TIME - 100L, "NUMBER_PRUNNED="+pruneCount+";");
                        // Placed at index 0 so that it is the first event a poller drains.
                        queue.insertElementAt( prunedMarker, 0 );
                    }
                }
                // Wakes one thread blocked in waitABit, so getQueuedNotifications returns soon
                // after an event arrives instead of waiting out the timeout.
                queue.notify();
            }
        }
        /**
         * Copies and clears under the queue lock, so events enqueued concurrently land either in
         * this batch or in the next one. An empty queue yields a zero-length array.
         */
        public NotificationEvent[] getRemoveQueuedEvents()
        {
            synchronized (queue)
            {
                NotificationEvent[] arr = new NotificationEvent[ queue.size() ];
                for ( int i = 0; i < arr.length; i++ )
                    arr[i] = queue.elementAt(i);
                queue.clear();
                return arr;
            }
        }
        
        public void waitABit(long tm)
        {
            synchronized (queue)
            {
                try
                {
                    // Waits only while the queue is empty, so an event enqueued before this lock
                    // was taken is not missed. Returns on timeout, notify, spurious wakeup or
                    // interrupt. An interrupt ends the wait and is kept on the thread, and callers
                    // re-read the queue afterwards.
                    if (queue.isEmpty())
                        queue.wait(tm);
                }
                catch (Exception e)
                {
                    Thread.currentThread().interrupt();
                }
               
            }
        }
    }

}
