/*
 * Lazily creates one shared instance that forwards extended-function calls for an element to the
 * core runtime's CEC co-management object. Creation follows the same pattern as the other
 * services: the instance is published only after initialize succeeds. Each operation routes any
 * exception through rethrowIIS. InvalidID, InvalidParameter and System exceptions pass through,
 * and all others, RemoteException included, arrive as SystemException.
 */
package com.ibm.dpsm.plugin.westbound.services;

import com.ibm.dpsm.api.CoreRuntimeFactory;
import com.ibm.dpsm.api.data.EFName;
import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.ops.CECCoManagement;
import com.ibm.dpsm.api.rest.RESTRPCClient;
import com.ibm.dpsm.logging.services.IDPSMService;
import com.ibm.dpsm.logging.services.Loggable;

import java.rmi.RemoteException;

	public class CECCoManagementService extends AbstractRestService implements CECCoManagement
		{

		private static final Loggable logger = IDPSMService.LogService.getLogger(CECCoManagementService.class.getPackage().getName());

		private static CECCoManagementService restRpcSvc = null;

		CECCoManagement cecCoMgr = null;
		CoreRuntimeFactory corFac = null;

		public final String SERVICE_NAME = CECCoManagementService.class.getName();

		public static CECCoManagementService getInstance ()
		{
			synchronized(CECCoManagementService.class)
				{
				if ( restRpcSvc == null )
					{
					CECCoManagementService svc = new CECCoManagementService();
					svc.initialize();
					restRpcSvc = svc;
					}
				}
			return restRpcSvc;
			}

		@Override
		protected void initialize ()
			{
			super.initialize();

			try
				{
				cecCoMgr = getFactory().getCECCoManager();
				}
			catch ( RemoteException e )
				{ logger.log(Loggable.Level.SEVERE, e.getMessage(), e); throw new IllegalStateException(e); }

			// The factory field is already set by now, so this second call only logs the
			// initialize messages again.
			super.initialize();
			}

		@Override
		protected RESTRPCClient getClient() { return (RESTRPCClient) cecCoMgr; }

		@Override
	public void activateExtendedFunction(ElementID cecElementID, EFName ef) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
			{
			try
				{ cecCoMgr.activateExtendedFunction ( cecElementID, ef ); }
			catch ( Exception e )
				{ rethrowIIS ( e ); }
			}

		@Override
		public void forceActivateExtendedFunction(ElementID cecElementID, EFName ef) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
			{
			try
				{ cecCoMgr.forceActivateExtendedFunction ( cecElementID, ef ); }
			catch ( Exception e )
				{ rethrowIIS ( e ); }
			}

		@Override
		public boolean isExtendedFunctionActive(ElementID cecElementID, EFName ef) throws RemoteException, InvalidIDException, InvalidParameterException, SystemException
			{
			// The compiler cannot see that rethrowIIS always throws, so retbool needs a starting
			// value. False is never returned after a failure, since every path of rethrowIIS
			// throws.
			boolean retbool = false;

			try
				{ retbool = cecCoMgr.isExtendedFunctionActive ( cecElementID, ef ); }
			catch ( Exception e )
				{ rethrowIIS ( e ); }

			return retbool;
			}

	}
