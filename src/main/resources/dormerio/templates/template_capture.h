<#import "ccp_common.ftl" as ccp>
<@ccp.fileHeader file=apiName + ".h" use="an input capture"/>

#ifndef _${apiName}_H
#define _${apiName}_H

#include <xc.h>
#include <stdint.h>

<@ccp.prototypes/>
<#if settings.width16 == "true">
uint16_t ${prefix}${apiName}_Data16BitRead(void);
</#if>
<#if settings.width32 == "true">
uint32_t ${prefix}${apiName}_Data32BitRead(void);
</#if>

#endif
