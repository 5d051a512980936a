<#import "ccp_common.ftl" as ccp>
<@ccp.fileHeader file=apiName + ".h" use="a timer"/>

#ifndef _${apiName}_H
#define _${apiName}_H

#include <xc.h>
#include <stdint.h>

<@ccp.prototypes/>
<#if settings.width16 == "true">
uint16_t ${prefix}${apiName}_Counter16BitGet(void);
void ${prefix}${apiName}_Counter16BitSet(uint16_t value);
</#if>
<#if settings.width32 == "true">
uint32_t ${prefix}${apiName}_Counter32BitGet(void);
void ${prefix}${apiName}_Counter32BitSet(uint32_t value);
</#if>

#endif
